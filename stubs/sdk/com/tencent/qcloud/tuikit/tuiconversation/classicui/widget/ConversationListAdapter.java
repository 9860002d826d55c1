/*
 * Stand-in for TUIKit TUIConversation
 * (com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter): the rows of
 * the conversation list. Position 0 is a header and the last position a footer (both empty), so
 * conversations sit at positions 1 .. getItemCount() - 2. A row shows the title, the app's match
 * mark, the last message, its time and the unread count; a long press highlights it (isClick).
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    private final List<ConversationInfo> data = new ArrayList<>();
    private OnConversationAdapterListener listener;
    private boolean click;
    private int currentPosition = -1;

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public void setConversations(List<ConversationInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onConversationChanged(new ArrayList<>(data));
        }
    }

    public void removeConversation(ConversationInfo info) {
        int i = data.indexOf(info);
        if (i >= 0) {
            data.remove(i);
            notifyItemRemoved(i + 1);
            if (listener != null) {
                listener.onConversationChanged(new ArrayList<>(data));
            }
        }
    }

    /** The conversation at an adapter position (1 .. getItemCount() - 2); null for header and footer. */
    public ConversationInfo getItem(int position) {
        int i = position - 1;
        return i >= 0 && i < data.size() ? data.get(i) : null;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getItemCount() {
        return data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType != TYPE_ITEM) {
            View empty = new View(context);
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new RowHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RowHolder)) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        ConversationInfo info = getItem(position);
        row.title.setText(TextUtils.isEmpty(info.getTitle()) ? info.getId() : info.getTitle());
        row.mark.setVisibility(info.getMarkType() > 0 ? View.VISIBLE : View.GONE);
        row.lastMessage.setText(info.getLastMessageText());
        row.time.setText(formatTime(info.getLastMessageTime()));
        row.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        row.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        int base = info.isTop() ? 0xFFF4F4F4 : 0xFFFFFFFF;
        row.itemView.setBackgroundColor(click && position == currentPosition ? 0xFFDDDDDD : base);
        row.itemView.setOnClickListener(v -> {
            int pos = row.getBindingAdapterPosition();
            ConversationInfo item = getItem(pos);
            if (item != null && listener != null) {
                currentPosition = pos;
                listener.onItemClick(v, pos, item);
            }
        });
        row.itemView.setOnLongClickListener(v -> {
            int pos = row.getBindingAdapterPosition();
            ConversationInfo item = getItem(pos);
            if (item == null) {
                return false;
            }
            currentPosition = pos;
            click = true;
            notifyItemChanged(pos);
            if (listener != null) {
                listener.onItemLongClick(v, item);
            }
            return true;
        });
    }

    private static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        Date date = new Date(seconds * 1000);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(date);
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView mark;
        final TextView lastMessage;
        final TextView time;
        final TextView unread;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout titleLine = new LinearLayout(context);
            titleLine.setOrientation(LinearLayout.HORIZONTAL);
            titleLine.setGravity(Gravity.CENTER_VERTICAL);
            title = text(context, 16, 0xFF000000);
            title.setSingleLine(true);
            titleLine.addView(title);
            mark = text(context, 11, 0xFFFF72B5);
            mark.setText("已匹配");
            mark.setPadding((int) (6 * density), 0, 0, 0);
            titleLine.addView(mark);
            texts.addView(titleLine);
            lastMessage = text(context, 14, 0xFF888888);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(lastMessage);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = text(context, 12, 0xFFAAAAAA);
            side.addView(time);
            unread = text(context, 11, 0xFFFFFFFF);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth((int) (18 * density));
            unread.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFFF3B30);
            badge.setCornerRadius(9 * density);
            unread.setBackground(badge);
            side.addView(unread);
            root.addView(side);
        }

        private static TextView text(Context context, int sp, int color) {
            TextView t = new TextView(context);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            return t;
        }
    }
}
