package com.braberia.dating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Shows a list of short texts as tags that wrap onto new lines (the relationship-test tags of
 * EditInfoAty, layout edit_info_aty).
 */
public class TagFlowView extends FlexboxLayout {

	public TagFlowView(Context context) {
		super(context);
		setFlexWrap(FlexWrap.WRAP);
	}

	public TagFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlexWrap(FlexWrap.WRAP);
	}

	/**
	 * Replaces the shown tags with one tag per text, in list order.
	 */
	public void setTags(List<String> tags) {
		removeAllViews();
		int gap = dp(6);
		for (String tag : tags) {
			TextView tv = new TextView(getContext());
			tv.setText(tag);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			tv.setTextColor(0xFF333333);
			tv.setBackgroundColor(0xFFF2F2F2);
			tv.setPadding(dp(10), dp(4), dp(10), dp(4));
			LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, gap, gap);
			addView(tv, lp);
		}
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
