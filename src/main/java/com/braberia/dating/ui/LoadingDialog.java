/*
 * Shows one non-cancelable loading dialog with an animated GIF and a caption, and keeps it in a
 * static field so any caller can later close it with dismiss. Each show call first dismisses the
 * dialog from the previous call before building a new one. The no-argument overload uses the last
 * activity in ActivityManager's list as its context.
 */
package com.braberia.dating.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberia.dating.R;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.ActivityManager;
import com.braberia.dating.utils.Utils;

import pl.droidsonroids.gif.GifDrawable;

public class LoadingDialog {
    /**
     * Holds the most recently created dialog and is never cleared, so dismiss can be called again
     * safely after the dialog has closed.
     */
    private static AlertDialog dialog;

    public static void show() {
        // Takes the last entry of ActivityManager.activities as the context; if that list is
        // empty, get(-1) throws.
        show(ActivityManager.activities.get(ActivityManager.activities.size() - 1), "加载中");
    }

    public static void show(Context context, String loadingText) {
        // Closes the dialog from any earlier call before the field is overwritten, because once
        // replaced that dialog would have no reference here and would stay on screen.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LoadingDialog);
        View view = View.inflate(context, R.layout.loading_dialog_view, null);
        ImageView loading_iv = view.findViewById(R.id.loading_iv);
        TextView loading_tv = view.findViewById(R.id.loading_tv);
        LinearLayout loading_ll = view.findViewById(R.id.loading_ll);
        // Gives the layout a white fill, a white 1dp stroke and 10dp corners, built by setViewBg.
        loading_ll.setBackground(setViewBg(0xFFFFFFFF, 0xFFFFFFFF, 10F));
        try {
            // If the GIF cannot be loaded, the exception is only logged and the dialog still
            // appears with an empty image.
            GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.mipmap.loading_img);
            loading_iv.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loading_tv.setText(loadingText);
        dialog = builder.create();
        dialog.setView(view);
        // Back presses and outside taps leave the dialog open, so only dismiss() closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Builds a rectangle whose stroke is always 1dp wide and whose radius is given in dp; both are
     * converted to pixels through the application context, so a radius of 10F becomes dip2px(app,
     * 10F).
     */
    private static GradientDrawable setViewBg(int stcolor, int bgcolor, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 设置形状（矩形）
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // 设置背景颜色
        gradientDrawable.setColor(bgcolor);
        // 设置描边，描边宽度为1dp
        gradientDrawable.setStroke(Utils.dip2px(XMApplication.application, 1.0F), stcolor);
        // 设置范围弧度
        gradientDrawable.setCornerRadius(Utils.dip2px(XMApplication.application, radius));
        return gradientDrawable;
    }
}
