/*
 * Shows a non-cancelable "submitted" dialog with an animated GIF and a tip line, and closes it
 * automatically after 1562 ms. The dialog and handler are static and shared: show first calls
 * dismiss, which closes any previous dialog and drops its pending timer, so at most one is open
 * and an old timer cannot close a newer dialog.
 */
package com.braberia.dating.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberia.dating.R;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.Utils;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 提交成功弹框
 */
public class CommitSucDialog {
    /**
     * Holds the last dialog shown and is not cleared after dismiss, so dismiss may call dismiss
     * again on an already closed dialog.
     */
    private static AlertDialog dialog;
    private static Handler handler = new Handler();

    public static AlertDialog show(Context ctx, String tip) {
        CommitSucDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.ShadowDialog);
        View view = View.inflate(ctx, R.layout.commitsuc_dialog_view, null);
        ImageView mImg = (ImageView) view.findViewById(R.id.commitsuc_iv);
        TextView mTip = (TextView) view.findViewById(R.id.commitsuc_tv);
        LinearLayout mLl = (LinearLayout) view.findViewById(R.id.commitsuc_ll);
        mLl.setBackground(setViewBg(Color.WHITE, Color.WHITE, 10));

        try {
            // If the GIF cannot be decoded, the error is only logged and the dialog shows without
            // an image.
            mImg.setImageDrawable((new GifDrawable(ctx.getResources(), R.mipmap.commitsuc_dialog_img)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTip.setText(tip);
        dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        // This delayed close is cancelled by any earlier call to dismiss, because dismiss clears
        // the handler queue.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommitSucDialog.dismiss();
            }
        }, 1562);

        return dialog;
    }

    public static void dismiss() {
        // Passing null removes every pending callback and message on this handler, including the
        // auto-close timer.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            try {
                // The catch covers dismiss throwing IllegalArgumentException when the dialog's
                // window is no longer attached, for example after its activity has gone.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts dp through the application context, so it does not depend on the context passed to
     * show.
     */
    private static GradientDrawable setViewBg(int stroke, int fill, float radius) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(fill);
        gd.setStroke(Utils.dip2px(XMApplication.application, 1), stroke);
        gd.setCornerRadius(Utils.dip2px(XMApplication.application, radius));
        return gd;
    }
}
