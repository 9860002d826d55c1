/*
 * Runs a chat screen with one AI role passed in the intent. It loads paged history from the
 * server, shows it in a RecyclerView and streams new replies through AISSERequest. Two lists are
 * shared. msgList holds what is on screen. memoryList holds the role's prompt pair plus recent
 * question/answer pairs, and is sent as context with each request. Sending is gated by isSending
 * and by comparing tokenBalance with tokenLimit; when the balance is too low, a dialog offers a
 * rewarded video or a coin exchange, and both refresh the balance. memoryList only gets its prompt
 * pair after the first history page loads, so requests made before that carry no prompt.
 */
package com.braberia.dating.ai;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AidialogueAtyBinding;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIDialogueAty extends BaseActivity<AidialogueAtyBinding> {

    /**
     * The role read from the "airole" intent extra; its name, slogan, aiId and question list drive
     * the title, header, default questions and every request.
     */
    private AIRole role;
    /**
     * Messages shown on screen, oldest first; type "1" is the user and anything else is drawn as
     * an AI message. The last entry is the one that streaming and regenerating rewrite.
     */
    private ArrayList<AIMsg> msgList = new ArrayList<>();
    /**
     * Context sent with each AI request. When loaded, indices 0 and 1 hold the role's prompt and
     * prompt answer, followed by alternating question/answer entries.
     */
    private ArrayList<AIMsg> memoryList = new ArrayList<>();
    private RecyclerView.Adapter<AITextMsgViewHolder> adapter;
    /**
     * History page to request next. Pull-to-refresh increments it, a failed load rolls it back,
     * and clearing resets it to 1.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * True from the start of getAIReply until the stream stops or fails; it blocks new questions,
     * the clear action and regeneration, and hides the reply controls.
     */
    private boolean isSending = false;
    /**
     * Total message count reported by the server. Comparing it with msgList.size() decides whether
     * every page is loaded.
     */
    private int totalMsg = 0;
    private RecyclerView.Adapter<DefaultQuestionVH> defaultQuestionAdapter;

    /**
     * Server-reported token balance. It starts at 0, so sending is gated until getTokenBalance
     * succeeds.
     */
    private Long tokenBalance = 0L;
    /**
     * Twice the server's "limit", i.e. that many question/answer pairs including the prompt pair.
     * It stays 0 until page 1 loads, which turns off both trimming and the prompt-preserving
     * clear.
     */
    private int memoryLimit = 0;
    /**
     * Balance threshold: at or below it, sending and regenerating open the pay dialog instead. It
     * is replaced by the server value after each saved reply.
     */
    private int tokenLimit = 1000;

    /**
     * Reads the role, requests the token balance, wires the header, menu, history list and input,
     * then loads the first history page. The role must be read first because most later steps
     * dereference it.
     */
    @Override
    protected void initViews() {
        role = (AIRole) getIntent().getSerializableExtra("airole");

        getTokenBalance();

        // The ad button plays a rewarded video, and its completion credits tokens via addTokens;
        // closing without completing does nothing.
        binding.aidialogueatyPlayad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQADUtils.ShowRewardVideoAD(AIDialogueAty.this, new QQADUtils.QQADCallback() {
                    @Override
                    public void onComplete() {
                        addTokens();
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }
        });

        binding.aidialogueatyTitlebar.commontitlebarTitle.setText(role.getName());
        binding.aidialogueatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AIDialogueAty.this.finish();
            }
        });
        binding.aidialogueatyDefaultQuestion.setText(role.getSlogan());
        setDefaultQuestionAdapter();
        binding.aidialogueatyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomMenu();
            }
        });
        // The adapter must exist before getMsgList, since the history callback notifies it.
        initRecyclerView();
        getMsgList();

        setKeyboardListener();
        // Empty input only shows a toast. When the balance is at or below tokenLimit, the pay
        // dialog opens instead of sending. Otherwise the text is moderated on a worker thread
        // before anything enters the chat. This handler does not check isSending; it relies on
        // updateSendButtonStatus making the button unclickable while a reply streams.
        binding.aidialogueatySendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = binding.aidialogueatyContent.getText().toString();
                if (msg.isEmpty()) {
                    Toast.makeText(AIDialogueAty.this, "请输入要发送的内容！", Toast.LENGTH_SHORT).show();
                } else {
                    if (tokenBalance <= tokenLimit) {
                        showPayDialog();
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Moderation runs off the main thread, and its result is
                                    // marshalled back with runOnUiThread because it touches the
                                    // list and views.
                                    TencentModeration.check(3, msg, new TencentModeration.TMResultCallback() {
                                        @Override
                                        public void result(boolean isNormal, String tips) {
                                            AIDialogueAty.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Only text that passes moderation is added as a
                                                    // user message and sent. The input is cleared after
                                                    // getAIReply starts. Rejected text stays in the box,
                                                    // and the tips string is shown.
                                                    if (isNormal) {
                                                        AIMsg aiMsg = new AIMsg();
                                                        aiMsg.setType("1");
                                                        aiMsg.setContent(msg);
                                                        msgList.add(aiMsg);
                                                        adapter.notifyDataSetChanged();
                                                        scrollToLastMsg();
                                                        getAIReply(msg, "0");
                                                        binding.aidialogueatyContent.setText("");
                                                    } else {
                                                        Toast.makeText(AIDialogueAty.this, tips, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                } catch (Exception e) {
                                    // Any exception thrown while starting moderation becomes a
                                    // generic failure toast on the UI thread; no message is added.
                                    AIDialogueAty.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(AIDialogueAty.this, "发送失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                }
            }
        });
        // Re-evaluates the send button icon on every edit, so it lights up as soon as the box is
        // non-empty and dims again when emptied.
        binding.aidialogueatyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtonStatus(isSending);
            }
        });
    }

    /**
     * Lists the role's suggested questions. Tapping one sends it exactly like typed text, but
     * skips moderation and the token check; it only refuses while isSending is true.
     */
    private void setDefaultQuestionAdapter() {
        defaultQuestionAdapter = new RecyclerView.Adapter<DefaultQuestionVH>() {
            @NonNull
            @Override
            public DefaultQuestionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_question_itemview, parent, false);
                return new DefaultQuestionVH(v);
            }

            @Override
            public void onBindViewHolder(@NonNull DefaultQuestionVH holder, int position) {
                String question = role.getQuestion().get(position);
                holder.title.setText(question);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSending) {
                            Toast.makeText(AIDialogueAty.this, "AI正在回答，请稍后！", Toast.LENGTH_SHORT).show();
                        } else {
                            AIMsg aiMsg = new AIMsg();
                            aiMsg.setType("1");
                            aiMsg.setContent(question);
                            msgList.add(aiMsg);
                            adapter.notifyDataSetChanged();
                            scrollToLastMsg();
                            getAIReply(question, "0");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return role.getQuestion().size();
            }
        };
        binding.aidialogueatyDefaultQuestionRv.setLayoutManager(new LinearLayoutManager(this));
        binding.aidialogueatyDefaultQuestionRv.setAdapter(defaultQuestionAdapter);
    }

    /**
     * Sets up pull-to-refresh, used only to load older pages, and the chat adapter. Each item
     * shows either the user bubble or the AI bubble.
     */
    private void initRecyclerView() {
        binding.aidialogueatyRefreshLayout.setEnableLoadMore(false);
        binding.aidialogueatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down asks for the next older page; getMsgList prepends it and decrements
                // pageNumber again if the request fails.
                pageNumber++;
                getMsgList();
            }
        });
        adapter = new RecyclerView.Adapter<AITextMsgViewHolder>() {
            @NonNull
            @Override
            public AITextMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aidialogue_text_msg, parent, false);
                return new AITextMsgViewHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull AITextMsgViewHolder holder, int position) {
                // Only the last row shows the bottom spacer, so the newest message keeps a gap
                // above the input area.
                if (position == msgList.size() - 1) {
                    holder.bottomSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomSpace.setVisibility(View.GONE);
                }
                holder.topSpace.setVisibility(View.VISIBLE);
                AIMsg aiMsg = msgList.get(position);
                if (aiMsg.getType().equals("1")) {
                    holder.selfMsgRl.setVisibility(View.VISIBLE);
                    holder.otherMsgRl.setVisibility(View.GONE);
                    holder.selfMsgTv.setText(aiMsg.getContent());
                    holder.controllView.setVisibility(View.GONE);
                } else {
                    holder.selfMsgRl.setVisibility(View.GONE);
                    holder.otherMsgRl.setVisibility(View.VISIBLE);
                    holder.otherMsgTv.setText(aiMsg.getContent());
                    // Copy and regenerate controls appear only on the newest row, and only when
                    // that row is an AI reply and no reply is streaming. When streaming stops,
                    // notifyDataSetChanged rebinds this row and reveals them.
                    if (position == msgList.size() - 1 && !isSending) {
                        holder.controllView.setVisibility(View.VISIBLE);
                        holder.copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isSending) {
                                    Toast.makeText(AIDialogueAty.this, "AI正在回答，请稍后！", Toast.LENGTH_SHORT).show();
                                } else {
                                    copyTextToClipboard(aiMsg.getContent());
                                }
                            }
                        });
                        // The question to regenerate is taken from the row just before the reply,
                        // which is normally the user message that produced it.
                        String recreateMsg = msgList.get(position - 1).getContent();
                        holder.recreate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Regenerating is gated like sending: a low balance opens the pay
                                // dialog, and a reply in progress shows a toast. With isRecreate
                                // "1", getAIReply overwrites the last reply instead of appending.
                                if (tokenBalance <= tokenLimit) {
                                    showPayDialog();
                                } else {
                                    if (isSending) {
                                        Toast.makeText(AIDialogueAty.this, "AI正在回答，请稍后！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        getAIReply(recreateMsg, "1");
                                    }
                                }
                            }
                        });
                    } else {
                        holder.controllView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return msgList.size();
            }
        };
        binding.aidialogueatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.aidialogueatyRecyclerView.setAdapter(adapter);
    }

    /**
     * Posts userId, aiId, pageSize and current to the history endpoint. Page 1 replaces msgList
     * and rebuilds memoryList. Later pages are inserted before the existing messages.
     */
    private void getMsgList() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("aiId", "" + role.getAiId());
            json.put("pageSize", "" + pageSize);
            json.put("current", "" + pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.AI_MSG_HISTORY, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                // Only the first page clears the list, so a pull-to-refresh never discards
                // messages already shown.
                if (pageNumber == 1) {
                    msgList.clear();
                }
                try {
                    JSONArray jsonArray = json.getJSONArray("list");
                    totalMsg = json.getInt("total");
                    if (pageNumber == 1) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            msgList.add(new Gson().fromJson(jsonArray.get(i).toString(), AIMsg.class));
                        }
                    } else {
                        // Older pages are inserted at index 0 walking the array backwards, which
                        // keeps their order. For a page [a, b] and existing [c], b goes in first,
                        // giving [b, c], then a gives [a, b, c].
                        for (int i = jsonArray.length() - 1; i >= 0; i--) {
                            msgList.add(0, new Gson().fromJson(jsonArray.get(i).toString(), AIMsg.class));
                        }
                    }
                    // On page 1, memoryList becomes the prompt pair plus the most recent (limit -
                    // 1) * 2 loaded messages. For example, with limit 5 and 12 messages,
                    // memoryLimit is 10, aiHistoryLimit is 8, indices 4 through 11 are copied, and
                    // memoryList ends at 10 entries.
                    if (pageNumber == 1) {
                        memoryList.clear();
                        AIMsg newAIMsg0 = new AIMsg();
                        newAIMsg0.setType("1");
                        newAIMsg0.setContent(json.getString("prompt"));
                        memoryList.add(newAIMsg0);
                        AIMsg newAIMsg1 = new AIMsg();
                        newAIMsg1.setType("2");
                        newAIMsg1.setContent(json.getString("promptAnswer"));
                        memoryList.add(newAIMsg1);
                        memoryLimit = json.getInt("limit") * 2;
                        int aiHistoryLimit = (json.getInt("limit") - 1) * 2;
                        if (msgList.size() >= aiHistoryLimit) {
                            for (int i = msgList.size() - aiHistoryLimit; i < msgList.size(); i++) {
                                memoryList.add(msgList.get(i));
                            }
                        } else {
                            for (int i = 0; i < msgList.size(); i++) {
                                memoryList.add(msgList.get(i));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // The header with the slogan and default questions shows only once every message
                // is loaded, which includes an empty history where both counts are 0.
                if (msgList.size() == totalMsg) {
                    binding.aidialogueatyDefaultView.setVisibility(View.VISIBLE);
                } else {
                    binding.aidialogueatyDefaultView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                binding.aidialogueatyRefreshLayout.finishRefresh();
                // Only the initial load jumps to the bottom; loading older pages leaves the scroll
                // position to the refresh layout.
                if (pageNumber == 1) {
                    scrollToLastMsg();
                }
            }

            @Override
            public void failure(String eCode, String msg) {
                // Undoes the increment made by pull-to-refresh so the next pull asks for the same
                // page; page 1 is never decremented below 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.aidialogueatyRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Holds both bubble variants and the reply controls for one row; binding toggles their
     * visibility instead of using separate view types.
     */
    class AITextMsgViewHolder extends RecyclerView.ViewHolder {
        private View topSpace;
        private View bottomSpace;
        private RelativeLayout otherMsgRl;
        private TextView otherMsgTv;
        private RelativeLayout selfMsgRl;
        private TextView selfMsgTv;
        private LinearLayout controllView;
        private TextView copy;
        private TextView recreate;

        public AITextMsgViewHolder(@NonNull View itemView) {
            super(itemView);
            topSpace = itemView.findViewById(R.id.aidialogue_textmsg_topview);
            bottomSpace = itemView.findViewById(R.id.aidialogue_textmsg_bottomview);
            otherMsgRl = itemView.findViewById(R.id.aidialogue_textmsg_othermsgrl);
            otherMsgTv = itemView.findViewById(R.id.aidialogue_textmsg_othermsgtv);
            selfMsgRl = itemView.findViewById(R.id.aidialogue_textmsg_selfmsgrl);
            selfMsgTv = itemView.findViewById(R.id.aidialogue_textmsg_selfmsgtv);
            controllView = itemView.findViewById(R.id.aidialogue_textmsg_controllview);
            copy = itemView.findViewById(R.id.aidialogue_textmsg_copy);
            recreate = itemView.findViewById(R.id.aidialogue_textmsg_recreate);
        }
    }

    class DefaultQuestionVH extends RecyclerView.ViewHolder {
        private LinearLayout rootView;
        private TextView title;

        public DefaultQuestionVH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dfquestion_itemview_rootview);
            title = itemView.findViewById(R.id.dfquestion_itemview_title);
        }
    }

    /**
     * Returns the AI text view of a row only while that row is laid out. It returns null when the
     * row is off screen, and the caller then skips the direct update.
     */
    private TextView getTextViewFromPosition(int position) {
        RecyclerView.ViewHolder viewHolder = binding.aidialogueatyRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof AITextMsgViewHolder) {
            AITextMsgViewHolder textMsgViewHolder = (AITextMsgViewHolder) viewHolder;
            return textMsgViewHolder.otherMsgTv;
        }
        return null;
    }

    /**
     * Starts a streamed reply to msg with memoryList as context, showing a placeholder in the last
     * AI row. Chunks arrive through the callback and are appended in place; the stop callback
     * finalizes the reply, updates memory and saves the exchange. isRecreate is "1" for
     * regeneration and is also passed to the server as "again".
     */
    private void getAIReply(String msg, String isRecreate) {
        // Reports task progress on every request, regenerations included, before any state
        // changes; the result is ignored.
        updateTaskStatus();
        isSending = true;
        updateSendButtonStatus(isSending);
        AIMsg aiMsg = new AIMsg();
        aiMsg.setType("2");
        aiMsg.setContent("正在思考...");
        // Regeneration reuses the existing last reply row and only resets its text to the
        // placeholder, so no second AI row is added.
        if (isRecreate.equals("1")) {
            msgList.get(msgList.size() - 1).setContent(aiMsg.getContent());
        } else {
            msgList.add(aiMsg);
        }
        adapter.notifyDataSetChanged();
        scrollToLastMsg();
        try {
            AISSERequest.request(msg, memoryList, new AISSERequest.AISSECallback() {
                @Override
                public void success(String responseMsg, boolean stop, String totalTokens) {
                    AIDialogueAty.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On stop, the streamed text already in the last row becomes the final
                            // answer, and the full rebind shows the copy/regenerate controls now
                            // that isSending is false. With memoryLimit 10 and memoryList at 10,
                            // one old pair is dropped before the new pair is added, so the size
                            // stays at 10.
                            if (stop) {
                                isSending = false;
                                updateSendButtonStatus(isSending);
                                AIMsg aiMsg = new AIMsg();
                                aiMsg.setType("2");
                                aiMsg.setContent(msgList.get(msgList.size() - 1).getContent());
                                msgList.get(msgList.size() - 1).setContent(aiMsg.getContent());
                                adapter.notifyDataSetChanged();
                                // Drop the oldest question/answer pair; indices 0 and 1 hold the prompt pair
                                if (memoryLimit > 0 && memoryList.size() >= Math.max(memoryLimit, 4)) {
                                    memoryList.remove(2);
                                    memoryList.remove(2);
                                }
                                AIMsg qeus = new AIMsg();
                                qeus.setType("1");
                                qeus.setContent(msg);
                                memoryList.add(qeus);
                                memoryList.add(aiMsg);
                                // Saves the exchange and its reported token count; the response
                                // carries the new balance and limit.
                                addAIHistory(msg, aiMsg.getContent(), isRecreate, totalTokens);
                            } else {
                                // Streaming chunks: the first chunk replaces the placeholder, and
                                // later ones append. The visible TextView is set directly instead
                                // of notifying the adapter, so the row is not rebound on every
                                // chunk. msgList keeps the full text, so a later rebind shows it.
                                AIMsg lastMsg = msgList.get(msgList.size() - 1);
                                if (lastMsg.getContent().startsWith("正在思考...")) {
                                    lastMsg.setContent("");
                                }
                                lastMsg.setContent(lastMsg.getContent() + responseMsg);
                                TextView lastTv = getTextViewFromPosition(msgList.size() - 1);
                                if (lastTv != null) {
                                    lastTv.setText(lastMsg.getContent());
                                }
                            }
                            scrollToLastMsg();
                        }
                    });
                }

                // A failed stream only re-enables sending. The placeholder or partial text stays
                // in the last row, and memoryList is not updated.
                @Override
                public void failure(String eCode) {
                    isSending = false;
                    updateSendButtonStatus(isSending);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Copies plain text to the system clipboard. The toast appears even if the clipboard service
     * is unavailable.
     */
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clipData);
        }
        Toast.makeText(this, "已复制到粘贴板！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes the history for this user and role on the server. On success, the screen empties and
     * pagination restarts from page 1.
     */
    private void clearMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("aiId", "" + role.getAiId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.AI_MSG_CLEAR, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                msgList.clear();
                // The prompt pair at indices 0 and 1 is kept only when page 1 has loaded, shown by
                // memoryLimit > 0; otherwise the whole list is cleared.
                memoryList.subList(memoryLimit > 0 ? 2 : 0, memoryList.size()).clear();
                pageNumber = 1;
                adapter.notifyDataSetChanged();
                binding.aidialogueatyDefaultView.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(String eCode, String msg) {
            }
        });
    }

    /**
     * Posting defers the scroll until after pending layout, so the RecyclerView bottom includes
     * rows just added. The outer scroll view moves, not the RecyclerView itself.
     */
    private void scrollToLastMsg() {
        binding.aidialogueatyScrollview.post(new Runnable() {
            @Override
            public void run() {
                binding.aidialogueatyScrollview.smoothScrollTo(0, binding.aidialogueatyRecyclerView.getBottom());
            }
        });
    }

    /**
     * The icon is lit and the button clickable only when no reply is streaming and the input is
     * non-empty. When the balance is at or below tokenLimit, the button is forced clickable with
     * the dim icon, so a tap reaches the send handler, which opens the pay dialog.
     */
    private void updateSendButtonStatus(boolean isSending) {
        boolean btnStatus = isSending == false && binding.aidialogueatyContent.getText().toString().length() > 0;
        if (btnStatus) {
            binding.aidialogueatySendbtn.setImageResource(R.mipmap.ai_sendmsg_light_icon);
        } else {
            binding.aidialogueatySendbtn.setImageResource(R.mipmap.ai_sendmsg_icon);
        }
        binding.aidialogueatySendbtn.setClickable(btnStatus);
        if (tokenBalance <= tokenLimit) {
            binding.aidialogueatySendbtn.setImageResource(R.mipmap.ai_sendmsg_icon);
            binding.aidialogueatySendbtn.setClickable(true);
        }
    }

    /**
     * Non-cancelable top-up dialog with two routes: the rewarded video credits tokens through
     * addTokens, and the coin exchange calls mibiExchangeToken. The close button just dismisses
     * it.
     */
    private void showPayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView tips = view.findViewById(R.id.dialog_match_content);
        TextView matchBtn = view.findViewById(R.id.dialog_match_ok);
        TextView cancelBtn = view.findViewById(R.id.dialog_match_cancel);
        ImageView closeBtn = view.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();
        tips.setText("无法继续对话，补充1000 Token，继续与AI聊天吧！");
        matchBtn.setText("看视频获得");
        matchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                QQADUtils.ShowRewardVideoAD(AIDialogueAty.this, new QQADUtils.QQADCallback() {
                    @Override
                    public void onComplete() {
                        addTokens();
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }
        });
        cancelBtn.setText("用1心觅币兑换");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                mibiExchangeToken();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // The width is set after show(), once the dialog window exists, to make it span the
        // screen.
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lp);
    }

    /**
     * Shown when a coin exchange fails with code "1000"; it offers to open MibiPayAty for
     * recharging or to dismiss.
     */
    private void showExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView tips = view.findViewById(R.id.dialog_match_content);
        TextView matchBtn = view.findViewById(R.id.dialog_match_ok);
        TextView cancelBtn = view.findViewById(R.id.dialog_match_cancel);
        ImageView closeBtn = view.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();
        tips.setText("心觅币余额不足!");
        matchBtn.setText("去充值心觅币");
        matchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Intent intent = new Intent(AIDialogueAty.this, MibiPayAty.class);
                AIDialogueAty.this.startActivity(intent);
            }
        });
        cancelBtn.setText("稍后再试");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lp);
    }

    /**
     * Requests an exchange of one coin for tokens. Success refreshes the balance. Failure code
     * "1000" opens the recharge dialog, and any other failure is silent.
     */
    private void mibiExchangeToken() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("coin", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIBI_EXCHANGE_TOKENS, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                getTokenBalance();
            }

            @Override
            public void failure(String eCode, String msg) {
                if (eCode.equals("1000")) {
                    showExchangeDialog();
                }
            }
        });
    }

    /**
     * Detects the soft keyboard from the visible frame and keeps the newest message in view. For
     * example, on a 2400 px root with the visible frame ending at 1400, the keyboard height is
     * 1000, which exceeds 800, so the chat scrolls. This listener runs on every layout pass, not
     * just when the keyboard opens.
     */
    private void setKeyboardListener() {
        binding.aidialogueatyRootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                if (keyboardHeight > screenHeight / 3) {
                    scrollToLastMsg();
                }
            }
        });
    }

    /**
     * Bottom sheet with clear, report and cancel. Clearing is refused while a reply streams, but
     * the sheet closes in every case. Report opens ReportAty aimed at Constant.SERVICE_ACCOUNT_ID
     * rather than at this role.
     */
    private void showBottomMenu() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View menuView = View.inflate(this, R.layout.aidialogue_bottom_menu, null);
        TextView clear = menuView.findViewById(R.id.aidialogue_menu_clear);
        TextView report = menuView.findViewById(R.id.aidialogue_menu_report);
        TextView cancel = menuView.findViewById(R.id.aidialogue_menu_cancel);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSending) {
                    Toast.makeText(AIDialogueAty.this, "AI正在回答，请稍后！", Toast.LENGTH_SHORT).show();
                } else {
                    clearMsg();
                }
                bottomSheetDialog.dismiss();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AIDialogueAty.this, ReportAty.class);
                intent.putExtra("reportUserId", Constant.SERVICE_ACCOUNT_ID);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(menuView);
        bottomSheetDialog.show();
    }

    /**
     * Cancels the stream started by AISSERequest.request when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AISSERequest.cancelSSE();
    }

    /**
     * Posts the finished question and answer, the regeneration flag and the token count. The
     * response's balance and limit update the gate immediately, and getTokenBalance then refreshes
     * the tip text with the cost figure.
     */
    private void addAIHistory(String question, String answer, String again, String totalTokens) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("aiId", "" + role.getAiId());
            json.put("again", again);
            json.put("question", question);
            json.put("answer", answer);
            json.put("token", totalTokens);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.AI_ADD_HISTORY, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try {
                    tokenBalance = json.getLong("balance");
                    tokenLimit = json.getInt("limit");
                    updateSendButtonStatus(isSending);
                } catch (JSONException e) {
                }
                getTokenBalance();
            }

            @Override
            public void failure(String eCode, String msg) {
            }
        });
    }

    /**
     * Fire-and-forget report of task type "2" for this user; both callbacks are empty.
     */
    public void updateTaskStatus() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("type", "2");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {

            }

            @Override
            public void failure(String eCode, String msg) {

            }
        });
    }

    /**
     * Credits the reward for a completed video, then re-reads the balance so the tip and send
     * button reflect it.
     */
    private void addTokens() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.PLAY_AD_SUCCESS, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                getTokenBalance();
            }

            @Override
            public void failure(String eCode, String msg) {
            }
        });
    }

    /**
     * Reads balance and cost from the Constant.AI_ROLES endpoint, shows them in the tip line and
     * re-evaluates the send button. A response missing either field throws from the callback.
     */
    private void getTokenBalance() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.AI_ROLES, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try {
                    tokenBalance = json.getLong("balance");
                    binding.aidialogueatyTokentip.setText("tokens余额：" + json.getString("balance") + "，历史消耗：" + json.getString("cost"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Passes false instead of the isSending field, so a refresh that lands mid-stream
                // can enable the button when input is present.
                updateSendButtonStatus(false);
            }

            @Override
            public void failure(String eCode, String msg) {
            }
        });
    }
}
