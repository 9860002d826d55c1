/*
 * A ScrollView that reports only the new vertical offset to one optional listener on every scroll
 * change.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollDistanceScrollView extends ScrollView {

	public ScrollDistanceScrollView(Context context) {
		super(context);
	}

	public ScrollDistanceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollDistanceScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// ====监听==========================================================

	private OnScrollListener onScrollListener;

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	// ====监听==========================================================

	@Override
	protected int computeVerticalScrollRange() {
		// 内部内容实际的高度
		return super.computeVerticalScrollRange();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			// t is the vertical scroll position in pixels, so scrolling from 0 to 120 reports 120;
			// horizontal and old offsets are not passed on.
			onScrollListener.onScroll(t);
		}
	}

	// ===============get set=============================================

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		// Holds a single listener; a later call replaces it, and null turns reporting off.
		this.onScrollListener = onScrollListener;
	}

}
