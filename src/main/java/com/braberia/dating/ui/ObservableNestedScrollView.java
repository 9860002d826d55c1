/*
 * A NestedScrollView that reports every change in scroll position to one optional listener,
 * passing the view itself along with the new horizontal and vertical offsets.
 */
package com.braberia.dating.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {

	public ObservableNestedScrollView(Context context) {
		super(context);
	}

	public ObservableNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableNestedScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Holds a single listener; setting a new one replaces the old one, and setting null stops the
	 * callbacks.
	 */
	private OnScrollChangeListener onScrollChangeListener;

	// ====监听==========================================================

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first so the view finishes its own scroll handling before the
		// listener sees the offsets; the old offsets are not forwarded.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangeListener != null) {
			onScrollChangeListener.onScrollChanged(this, l, t);
		}
	}

	// ====接口==========================================================

	public interface OnScrollChangeListener {
		void onScrollChanged(NestedScrollView v, int scrollX, int scrollY);

	}
	
	// ===============get set=============================================

	public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
		this.onScrollChangeListener = onScrollChangeListener;
	}

}
