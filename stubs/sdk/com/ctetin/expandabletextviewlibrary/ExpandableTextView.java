// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served here.
// A TextView that shows its content with "[text](value)" self-links turned into clickable text
// (the link listener gets LinkType.SELF, the text and the value) and starts contracted to a few
// lines; a click elsewhere on it reports expand/contract to the listener and, when asked for,
// really expands or contracts it.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\[\\]]*)\\]\\(([^()]*)\\)");
    private static final int CONTRACT_LINES = 4;
    private static final int LINK_COLOR = Color.parseColor("#FF6B8BC5");

    private OnLinkClickListener linkClickListener;
    private OnExpandOrContractClickListener expandOrContractClickListener;
    private boolean needRealExpandOrContract = true;
    private StatusType status = StatusType.STATUS_CONTRACT;
    private boolean touchOnLink;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setClickable(true);
        applyStatus();
    }

    public void setContent(String content) {
        if (content == null) {
            content = "";
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher m = SELF_LINK.matcher(content);
        int last = 0;
        while (m.find()) {
            text.append(content, last, m.start());
            final String linkText = m.group(1);
            final String linkValue = m.group(2);
            int start = text.length();
            text.append(linkText);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.SELF, linkText, linkValue);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        text.append(content, last, content.length());
        setText(text);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        setExpandOrContractClickListener(listener, true);
    }

    /** needRealExpandOrContract false: a click only tells the listener, the text stays as it is. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener,
                                                 boolean needRealExpandOrContract) {
        expandOrContractClickListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnLink = linkAt(event.getX(), event.getY()) != null;
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan linkAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        int line = layout.getLineForVertical((int) (y - getTotalPaddingTop() + getScrollY()));
        int offset = layout.getOffsetForHorizontal(line, x - getTotalPaddingLeft() + getScrollX());
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (touchOnLink) {
            // The touch that opened a link is not an expand/contract click.
            touchOnLink = false;
            return handled;
        }
        StatusType next = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
        if (needRealExpandOrContract) {
            status = next;
            applyStatus();
        }
        if (expandOrContractClickListener != null) {
            expandOrContractClickListener.onClick(next);
        }
        return true;
    }

    private void applyStatus() {
        if (status == StatusType.STATUS_CONTRACT) {
            setMaxLines(CONTRACT_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
