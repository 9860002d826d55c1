/*
 * Pull-to-refresh header for SmartRefreshLayout: a vertical, centered column holding a 40dp
 * looping GIF above a status text, at least 70dp tall. The refresh layout drives it through the
 * RefreshHeader callbacks. onStateChanged swaps the prompt as the user pulls, passes the release
 * point and refreshes, and onFinish shows a completed or failed message and returns how long to
 * keep it on screen. The drag, color and animation callbacks do nothing.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import pl.droidsonroids.gif.GifDrawable;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private ImageView mProgressView;

    public CustomRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(Color.BLACK);
        mHeaderText.setTextSize(14);

        mProgressView = new ImageView(context);
        try {
            // A decoding failure is only logged, and the header then shows the text without an
            // animation.
            GifDrawable drawable = new GifDrawable(context.getResources(), R.mipmap.refresh_loading);
            mProgressView.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sizes are converted from dp, so the GIF is 40dp square and the header is at least
        // 70dp tall.
        addView(mProgressView, SmartUtil.dp2px(40), SmartUtil.dp2px(40));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight(SmartUtil.dp2px(70));
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mHeaderText.setText("刷新完成");
        } else {
            mHeaderText.setText("刷新失败");
        }
        // The returned 500 is the time in milliseconds that the finish text stays visible before
        // the header retracts.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here leave the text unchanged, so the message set in onFinish stays
        // visible while the header closes.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉开始刷新");
                break;
            case Refreshing:
                mHeaderText.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout not to forward horizontal drags, so onHorizontalDrag is
        // left empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

}
