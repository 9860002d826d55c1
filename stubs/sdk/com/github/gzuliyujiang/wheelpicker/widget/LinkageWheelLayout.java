// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout, not
// served here. Up to three wheels side by side fed by a LinkageProvider: choosing a first-level
// item reloads the second level, choosing a second-level item reloads the third. Each wheel
// starts at its first item; a selection on any wheel is reported to the
// OnLinkageSelectedListener with the selected item of each level.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (provider == null) {
                    return;
                }
                if (view == firstWheelView) {
                    loadSecond();
                } else if (view == secondWheelView) {
                    loadThird();
                }
                if (onLinkageSelectedListener != null) {
                    onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(),
                            secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
        return wheel;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        firstWheelView.setData(provider.provideFirstData());
        firstWheelView.setDefaultPosition(0);
        loadSecond();
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    private void loadSecond() {
        List<?> second = firstWheelView.getData().isEmpty() ? Collections.emptyList()
                : provider.linkageSecondData(firstWheelView.getCurrentPosition());
        secondWheelView.setData(second);
        secondWheelView.setDefaultPosition(0);
        loadThird();
    }

    private void loadThird() {
        List<?> third = !provider.thirdLevelVisible() || secondWheelView.getData().isEmpty()
                ? Collections.emptyList()
                : provider.linkageThirdData(firstWheelView.getCurrentPosition(), secondWheelView.getCurrentPosition());
        thirdWheelView.setData(third);
        thirdWheelView.setDefaultPosition(0);
    }
}
