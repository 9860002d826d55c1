/*
 * Shows the current user's owned chat bubbles in a three-column grid and lets the user switch
 * which one is in use. initViews builds a fixed table from bubble id to drawable, attaches the
 * adapter, then asks the server for the list. When the list arrives it is stored in myBubbles and
 * the grid is redrawn. Pressing "使用" on a row posts that bubble id to the server. On success it
 * stores the bubble in SetMsgBubble.selfBubble and fetches the list again to refresh the in-use
 * marks; on error code "1200" it offers a VIP purchase dialog instead.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MybubbleAtyBinding;
import com.braberia.dating.message.SetMsgBubble;
import com.braberia.dating.model.MsgBubble;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBubbleAty extends BaseActivity<MybubbleAtyBinding> {
    /**
     * Filled only by getMyBubbles, which clears it before adding, and read by the adapter by
     * position, so it is always the last server list in server order.
     */
    private ArrayList<MsgBubble> myBubbles = new ArrayList<>();
    private HashMap<String,Integer> bubbleMap = new HashMap<>();

    @Override
    protected void initViews() {
        binding.mybubbleatyTitlebar.commontitlebarTitle.setText("我的气泡");
        binding.mybubbleatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The map and the adapter must exist before getMyBubbles, because its success callback
        // binds rows from the map and calls adapter.notifyDataSetChanged.
        setBubbleMap();
        setBubbleRv();
        getMyBubbles();
    }

    /**
     * Keys are the bubble id strings "1" to "20". For any other id, bubbleMap.get returns null,
     * and onBindViewHolder clears the bubble background.
     */
    private void setBubbleMap(){
        bubbleMap.put("1",R.drawable.bubble_img_1);
        bubbleMap.put("2",R.drawable.bubble_img_2);
        bubbleMap.put("3",R.drawable.bubble_img_3);
        bubbleMap.put("4",R.drawable.bubble_img_4);
        bubbleMap.put("5",R.drawable.bubble_img_5);
        bubbleMap.put("6",R.drawable.bubble_img_6);
        bubbleMap.put("7",R.drawable.bubble_img_7);
        bubbleMap.put("8",R.drawable.bubble_img_8);
        bubbleMap.put("9",R.drawable.bubble_img_9);
        bubbleMap.put("10",R.drawable.bubble_img_10);
        bubbleMap.put("11",R.drawable.bubble_img_11);
        bubbleMap.put("12",R.drawable.bubble_img_12);
        bubbleMap.put("13",R.drawable.bubble_img_13);
        bubbleMap.put("14",R.drawable.bubble_img_14);
        bubbleMap.put("15",R.drawable.bubble_img_15);
        bubbleMap.put("16",R.drawable.bubble_img_16);
        bubbleMap.put("17",R.drawable.bubble_img_17);
        bubbleMap.put("18",R.drawable.bubble_img_18);
        bubbleMap.put("19",R.drawable.bubble_img_19);
        bubbleMap.put("20",R.drawable.bubble_img_20);
    }
    /**
     * Assigned once in setBubbleRv, and refreshed with notifyDataSetChanged whenever myBubbles is
     * replaced.
     */
    private RecyclerView.Adapter<BubbleAtyHolder>adapter;

    private void setBubbleRv() {
        adapter = new RecyclerView.Adapter<BubbleAtyHolder>() {
            @NonNull
            @Override
            public BubbleAtyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(MyBubbleAty.this, com.braberia.dating.R.layout.bubbleaty_itemview,null);
                return new BubbleAtyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull BubbleAtyHolder holder, int position) {
                // Each cell is placed by its column in the three-column grid: position 4 gives 4 %
                // 3 = 1, so that cell is centered, while positions 0 and 5 go left and right.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rootView.getLayoutParams();
                switch (position%3){
                    case 0:
                        params.gravity = Gravity.LEFT;
                        break;
                    case 1:
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        break;
                    case 2:
                        params.gravity = Gravity.RIGHT;
                        break;
                }
                holder.rootView.setLayoutParams(params);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyBubbleAty.this,BubbleDetailAty.class);
                        Bundle bundle = new Bundle();
                        // The index is captured at bind time, and a refresh rebinds every row.
                        bundle.putSerializable("msgbubble",myBubbles.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // The server color is parsed as hex and OR-ed with 0xFF000000 to force full
                // opacity, so "FF8800" becomes 0xFFFF8800.
                int color = Integer.parseInt(myBubbles.get(position).getColor(),16) | 0xFF000000;
                holder.bgView.setBackground(getRoundRectDrawable(color));
                Integer bubbleRes = bubbleMap.get(myBubbles.get(position).getId());
                // Passing 0 removes any background left on a recycled view from an earlier row.
                holder.helloTv.setBackgroundResource(bubbleRes != null ? bubbleRes : 0);
                int textColor = Integer.parseInt(myBubbles.get(position).getTextColor(),16) | 0xFF000000;
                holder.helloTv.setTextColor(textColor);
                // A user status of 1 marks the bubble in use: its button is dimmed and does
                // nothing when pressed.
                if (myBubbles.get(position).getUserStatus() == 1){
                    holder.btn.setAlpha(0.2f);
                    holder.btn.setText("使用中");
                }else {
                    holder.btn.setAlpha(1f);
                    holder.btn.setText("使用");
                }
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myBubbles.get(position).getUserStatus() == 1){
                            //使用中
                        }else {
                            //发给服务器 使用上述气泡
                            useBubble(myBubbles.get(position));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return myBubbles.size();
            }
        };
        // The span count of 3 must match the position % 3 placement in onBindViewHolder.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.mybubbleatyRv.setLayoutManager(manager);
        binding.mybubbleatyRv.setAdapter(adapter);
    }

    /**
     * Builds a fill of the given color with 16dp corners, converted to pixels for the current
     * screen.
     */
    private GradientDrawable getRoundRectDrawable(int color){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(Utils.dip2px(this,16));
        return drawable;
    }

    /**
     * Posts the user id and bubble id, and on success the bubble becomes the shared
     * SetMsgBubble.selfBubble before the list is reloaded.
     */
    private void useBubble(MsgBubble item) {
        JSONObject param = new JSONObject();
        try {
            param.put("userId", SPUtils.getUserId());
            param.put("bubbleId",item.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USE_BUBBLE, param.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String errcode, JSONObject result) {
                SetMsgBubble.selfBubble = item;
                Toast.makeText(MyBubbleAty.this, "使用成功！", Toast.LENGTH_SHORT).show();
                getMyBubbles();
            }

            @Override
            public void failure(String errcode, String errmsg) {
                // Only code "1200" gets a response, the purchase dialog; any other failure leaves
                // the screen as it was without a message.
                if (errcode.equals("1200")){
                    //没气泡 需要购买，弹出购买框
                    showBuyDialog(item);
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled with back or outside touches, so only the buy, cancel and
     * close views dismiss it, and buying hands off to VipPayDialog after dismissing.
     */
    private void showBuyDialog(MsgBubble item){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,com.braberia.dating.R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(com.braberia.dating.R.layout.dialog_match_tip, null);
        TextView contentTv = dialogView.findViewById(com.braberia.dating.R.id.dialog_match_content);
        TextView okTv = dialogView.findViewById(com.braberia.dating.R.id.dialog_match_ok);
        TextView cancelTv = dialogView.findViewById(com.braberia.dating.R.id.dialog_match_cancel);
        ImageView closeIv = dialogView.findViewById(com.braberia.dating.R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();

        contentTv.setText("开通VIP，解锁酷炫气泡，聊天更吸睛、更出彩！");
        okTv.setText("购买");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                VipPayDialog.show(MyBubbleAty.this, 6);
            }
        });
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // The window width is changed after show(), so the full-width layout is applied to the
        // dialog window that is already showing.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

    /**
     * Requests page 1 with size 1000, so a single call loads up to 1000 bubbles and no further
     * pages are ever requested.
     */
    private void getMyBubbles(){
        JSONObject param = new JSONObject();
        try {
            param.put("userId", SPUtils.getUserId());
            param.put("size","1000");
            param.put("current","1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_BUBBLE, param.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String errcode, JSONObject result) {
                try {
                    // The list is cleared before parsing, so repeated calls after useBubble
                    // replace the rows instead of appending duplicates.
                    myBubbles.clear();
                    JSONArray bubblelist = result.getJSONArray("list");
                    for (int i=0;i<bubblelist.length();i++){
                        MsgBubble bubble = new Gson().fromJson(bubblelist.get(i).toString(),MsgBubble.class);
                        myBubbles.add(bubble);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // This runs on every success path, so the grid rebinds every row, including the
                // button state and the position captured by each click listener.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String errcode, String errmsg) {

            }
        });
    }
}
