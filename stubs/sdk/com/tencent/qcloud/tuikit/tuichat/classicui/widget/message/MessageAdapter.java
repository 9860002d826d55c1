/*
 * Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter):
 * the chat list's adapter. Text messages use TextMessageHolder; custom messages use the holder
 * registered for their bean class (TUIChatConfigs.registerCustomMessage), built with its
 * (View) constructor on a MessageContentHolder row.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
    private static final int TYPE_TEXT = 0;

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final List<Class<? extends MessageContentHolder>> holderTypes = new ArrayList<>();

    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        for (TUIMessageBean bean : list) {
            if (indexOf(bean.getId()) < 0) {
                messages.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /** Adds a message at the end, unless it is already shown. */
    public void addMessage(TUIMessageBean bean) {
        if (indexOf(bean.getId()) >= 0) {
            return;
        }
        messages.add(bean);
        notifyItemInserted(messages.size() - 1);
    }

    public TUIMessageBean getItem(int position) {
        return messages.get(position);
    }

    private int indexOf(String msgID) {
        for (int i = 0; msgID != null && i < messages.size(); i++) {
            if (msgID.equals(messages.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MessageContentHolder> holder =
                TUIChatConfigs.getCustomMessageHolderClass(messages.get(position).getClass());
        if (holder == null) {
            return TYPE_TEXT;
        }
        int i = holderTypes.indexOf(holder);
        if (i < 0) {
            holderTypes.add(holder);
            i = holderTypes.size() - 1;
        }
        return i + 1;
    }

    @NonNull
    @Override
    public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = MessageContentHolder.createItemView(parent.getContext());
        if (viewType == TYPE_TEXT) {
            return new TextMessageHolder(row);
        }
        Class<? extends MessageContentHolder> cls = holderTypes.get(viewType - 1);
        try {
            return cls.getConstructor(View.class).newInstance(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + cls.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
        holder.layoutViews(messages.get(position), position);
    }
}
