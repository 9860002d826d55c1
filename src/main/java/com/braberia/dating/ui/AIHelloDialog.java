/*
 * Fetches greeting suggestions from the server for a recommended user, then shows a dialog where
 * the user either picks a suggested line or types a custom one, and sends the chosen text as a
 * one-to-one IM text message. When the send succeeds, the chat screen for that user opens. All
 * state is static: ctx holds the activity passed to show, helloContentPosition is the selected
 * suggestion and tabPosition is the active tab. show must run first because every later step,
 * including setViewBg and the send callbacks, reads ctx. The dialog appears only after the request
 * returns and its "list" parses.
 */
package com.braberia.dating.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.R;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI打招呼弹框
 */
public class AIHelloDialog {
    /**
     * Set by show and cleared in the response handler when the activity is finishing or destroyed
     * by the time the reply arrives.
     */
    private static Activity ctx;
    /**
     * helloContentPosition is reset to 0 on every dismiss. tabPosition is reset only after a send,
     * so a dialog closed with the close button reopens on the tab last chosen.
     */
    private static int helloContentPosition = 0, tabPosition = 0;//0系统，1自定义

    /**
     * Shows nothing by itself; the dialog is built later in the HTTP success callback.
     */
    public static void show(Activity activity, RecommendUser user) {
        ctx = activity;

        getAIHelloContent(user);
    }

    /**
     * The body pairs the logged-in user's id with the target's id. A JSONException while filling
     * it is swallowed, and the request is still posted.
     */
    private static void getAIHelloContent(RecommendUser user) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("toUserId", user.getUserId());
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.AI_HELLO_CONTENT, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject jobj) {
                // The request may outlive the activity, so this stops a dialog from being built on
                // a window that is finishing or gone.
                if (ctx == null || ctx.isFinishing() || ctx.isDestroyed()) {
                    ctx = null;
                    return;
                }
                try {
                    ArrayList<String> tips = new ArrayList<>();
                    // Expects a "list" array in the reply; each element is turned into a string.
                    // For example, ["Hi","Hello"] gives two tips. A missing "list" throws
                    // JSONException, and then no dialog appears.
                    JSONArray array = jobj.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        tips.add(array.get(i).toString());
                    }

                    showHelloDialog(tips, user);
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String url, String msg) {

            }
        });
    }

    private static void showHelloDialog(ArrayList<String> tips, RecommendUser user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.TipDialog);
        View view = LayoutInflater.from(ctx).inflate(R.layout.userhome_hello_dialog, null);
        LinearLayout mSend = (LinearLayout) view.findViewById(R.id.userhome_hellodialog_send);
        RecyclerView mRecy = (RecyclerView) view.findViewById(R.id.userhome_hellodialog_rv);
        ImageView mClose = (ImageView) view.findViewById(R.id.userhome_hellodialog_close);
        EditText mInput = (EditText) view.findViewById(R.id.userhome_hellodialog_et);
        TextView mTab0 = (TextView) view.findViewById(R.id.userhome_systab);
        TextView mTab1 = (TextView) view.findViewById(R.id.userhome_custab);

        // The view is set and the dialog shown before the window attributes are changed; the width
        // is widened to the full screen only after show.
        AlertDialog helloDialog = builder.create();
        helloDialog.setCancelable(false);
        helloDialog.setView(view);
        helloDialog.show();
        WindowManager.LayoutParams params = helloDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        helloDialog.getWindow().setAttributes(params);
        // Resetting here makes the next dialog highlight the first suggestion again.
        helloDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                helloContentPosition = 0;
            }
        });

        mSend.setBackground(setViewBg(Color.BLACK, Color.BLACK, 40));

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helloDialog.dismiss();
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the custom tab, input that is blank after trimming is refused. For example, "
                // " trims to "" and shows the toast instead of sending.
                if (tabPosition == 1 && mInput.getText().toString().trim().equals("")) {
                    Toast.makeText(ctx, "请输入自定义打招呼语！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // On the suggestion tab, an empty list sends nothing, which keeps tips.get(0) from
                // being called on an empty list.
                if (tabPosition == 0 && tips.isEmpty()) {
                    return;
                }

                String content = tabPosition == 0 ? tips.get(helloContentPosition) : mInput.getText().toString().trim();
                // The send is asynchronous. The chat screen opens only in onSuccess, and errors
                // show a toast.
                V2TIMManager.getInstance().sendC2CTextMessage(content, user.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        ConversationInfo mContact = new ConversationInfo();
                        // The id is "c2c_" plus the peer's user id. For example, user 123 gives
                        // "c2c_123".
                        mContact.setConversationId("c2c_" + user.getUserId());
                        mContact.setGroup(false);
                        mContact.setId(user.getUserId());
                        mContact.setTitle(user.getNickname());
                        mContact.setTop(false);
                        ConversationUtils.startChatActivity(ctx, mContact);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
                    }
                });
                // Clearing the input and resetting the tab before dismissing makes the next dialog
                // open on the suggestion list.
                mInput.setText("");
                tabPosition = 0;
                helloDialog.dismiss();
            }
        });

        // Rows read tips and the static helloContentPosition. Clicking a row stores its position
        // and rebinds every row, so exactly one row gets the black-stroke, green highlight.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<UserHomeAty.HelloDialogHolder>() {
            @Override
            public UserHomeAty.HelloDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(ctx, R.layout.userhome_hellodialog_item, null);
                return new UserHomeAty.HelloDialogHolder(view);
            }

            @Override
            public void onBindViewHolder(UserHomeAty.HelloDialogHolder holder, int position) {
                holder.tipContent.setText(tips.get(position));
                if (position == helloContentPosition) {
                    holder.tipContent.setBackground(setViewBg(Color.BLACK, 0xFFB6FF24, 10));
                } else {
                    holder.tipContent.setBackground(setViewBg(0xFFBBBBBB, 0xFFF6F5F6, 10));
                }
                holder.tipContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time is the row's current index, because
                        // notifyDataSetChanged rebinds all rows after each click.
                        AIHelloDialog.helloContentPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return tips.size();
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(ctx));
        mRecy.setAdapter(adapter);
        mInput.setBackground(setViewBg(0xFFBBBBBB, 0xFFF6F5F6, 10));

        // Sets up the initial tab from the remembered tabPosition; the two tab click handlers
        // below apply the same styling when the tab changes.
        if (tabPosition == 0) {
            mTab0.setTextSize(18);
            mTab0.setTextColor(Color.BLACK);
            mTab1.setTextSize(16);
            mTab1.setTextColor(0xFF999999);
            mRecy.setVisibility(View.VISIBLE);
            mInput.setVisibility(View.GONE);
        } else {
            mTab0.setTextSize(16);
            mTab0.setTextColor(0xFF999999);
            mTab1.setTextSize(18);
            mTab1.setTextColor(Color.BLACK);
            mRecy.setVisibility(View.GONE);
            mInput.setVisibility(View.VISIBLE);
        }

        mTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabPosition = 0;
                mTab0.setTextSize(18);
                mTab0.setTextColor(Color.BLACK);
                mTab1.setTextSize(16);
                mTab1.setTextColor(0xFF999999);
                mRecy.setVisibility(View.VISIBLE);
                mInput.setVisibility(View.GONE);
            }
        });
        mTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabPosition = 1;
                mTab0.setTextSize(16);
                mTab0.setTextColor(0xFF999999);
                mTab1.setTextSize(18);
                mTab1.setTextColor(Color.BLACK);
                mRecy.setVisibility(View.GONE);
                mInput.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a rounded rectangle with a 1dp stroke and a radius given in dp. It converts through
     * ctx, so it works only after show has set it.
     */
    private static GradientDrawable setViewBg(int stroke, int fill, float radius) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(fill);
        gd.setStroke(Utils.dip2px(ctx, 1.0f), stroke);
        gd.setCornerRadius(Utils.dip2px(ctx, radius));
        return gd;
    }
}
