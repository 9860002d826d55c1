/*
 * Shows one message bubble style passed in through the "msgbubble" intent extra, previewing its
 * colours and background on two sample texts, and lists the user's other bubbles in a three-column
 * grid below. Each time the screen resumes it posts to the MY_BUBBLE endpoint. The returned entry
 * with the same id as the current bubble refreshes currentBubble and its button, while every other
 * entry fills hotBubbles for the grid. Tapping a grid cell opens another instance of this screen
 * for that bubble. Pressing a use button on a bubble not already in use goes through useBubble,
 * which prompts non-VIP users to buy VIP and otherwise applies the bubble on the server and
 * reloads the list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.BubbledetailAtyBinding;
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

public class BubbleDetailAty extends BaseActivity<BubbledetailAtyBinding> {
    /**
     * Bubbles shown in the grid, filled by getHotBubbles and read by the adapter; it holds every
     * bubble from the last response except the one previewed at the top.
     */
    private ArrayList<MsgBubble> hotBubbles = new ArrayList<>();
    private RecyclerView.Adapter<BubbleAtyHolder> hotBubbleAdapter;
    /**
     * The bubble previewed at the top. It starts as the intent extra and is replaced by the
     * server's copy with the same id on each refresh, which is why the use button's listener reads
     * this field at click time rather than a captured value.
     */
    private MsgBubble currentBubble;
    /**
     * Maps a bubble id string to its background drawable, filled by setBubbleMap; ids are matched
     * as strings, so "1" matches but "01" does not.
     */
    private HashMap<String,Integer> bubbleMap = new HashMap<>();
    @Override
    protected void initViews() {
        binding.bubbledetailatyTitlebar.commontitlebarTitle.setText("气泡详情");
        binding.bubbledetailatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every later step, including the hex colour parsing, dereferences this value, so without
        // the extra it is null and initViews throws.
        currentBubble = (MsgBubble) getIntent().getSerializableExtra("msgbubble");
        // The adapter is created here over an empty list; its rows appear only after the request
        // started in onResume fills hotBubbles.
        setHotBubbleRv();
        // This must run before the bubbleMap lookups below. Any id outside "1" to "20" makes get()
        // return null, and the examples then get no background.
        setBubbleMap();


        // The colour string is read as hex and the alpha byte forced on, so "FF8800" gives
        // 0xFF8800 | 0xFF000000 = 0xFFFF8800, fully opaque. The string must parse as an int, so an
        // eight-digit value above 7FFFFFFF or any non-hex text throws NumberFormatException.
        int bgColor = Integer.parseInt(currentBubble.getColor(),16)|0xff000000;
        binding.bubbledetailatyTopll.setBackground(getRoundRectDrawable(bgColor,16));
        Integer currentRes = bubbleMap.get(currentBubble.getId());
        binding.bubbledetailatyExample1.setBackgroundResource(currentRes != null ? currentRes : 0);
        binding.bubbledetailatyExample2.setBackgroundResource(currentRes != null ? currentRes : 0);
        int textColor = Integer.parseInt(currentBubble.getTextColor(),16)|0xff000000;
        binding.bubbledetailatyExample1.setTextColor(textColor);
        binding.bubbledetailatyExample2.setTextColor(textColor);
        // A userStatus of 1 marks the bubble in use: the button shows the "in use" label dimmed to
        // 20% opacity, and any other value shows the full-opacity "use" label. getHotBubbles
        // repeats this same check after each refresh.
        if (currentBubble.getUserStatus()==1){
            binding.bubbledetailatyUsebtn.setText("使用中");
            binding.bubbledetailatyUsebtn.setAlpha(0.2f);
        }else {
            binding.bubbledetailatyUsebtn.setText("使用");
            binding.bubbledetailatyUsebtn.setAlpha(1f);
        }
        binding.bubbledetailatyUsebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the button while the bubble is already in use does nothing, so the same
                // bubble is not re-applied.
                if (currentBubble.getUserStatus()!=1){
                    useBubble(currentBubble);
                }
            }
        });

    }

    /**
     * Fills the fixed id-to-drawable table for ids "1" through "20"; the map is not cleared first,
     * so calling this again just overwrites the same twenty entries.
     */
    private void setBubbleMap() {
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
     * Builds the grid adapter over hotBubbles and attaches it with a three-column
     * GridLayoutManager; each item is placed left, centre or right in its cell to match its
     * column.
     */
    private void setHotBubbleRv() {
        hotBubbleAdapter = new RecyclerView.Adapter<BubbleAtyHolder>() {
            @NonNull
            @Override
            public BubbleAtyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = View.inflate(BubbleDetailAty.this, com.braberia.dating.R.layout.bubbleaty_itemview, null);
                BubbleAtyHolder holder = new BubbleAtyHolder(inflate);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull BubbleAtyHolder holder, int position) {
                // The cast needs rootView's parent in the item layout to be a LinearLayout; any
                // other parent type makes it throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rootView.getLayoutParams();
                // The column is position % 3 with three columns, so position 4 gives 1 and is
                // centred, and position 5 gives 2 and is pushed right.
                switch (position % 3) {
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
                // Listeners are set again on every bind and capture this bind's position, so a
                // recycled view opens or applies the bubble it currently shows.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a new copy of this activity on top of the current one instead of
                        // updating this screen in place, so back returns to the previous bubble.
                        Intent intent = new Intent(BubbleDetailAty.this,BubbleDetailAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("msgbubble",hotBubbles.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Same hex-to-opaque colour rule as the top preview, applied per grid item.
                int bgColor = Integer.parseInt(hotBubbles.get(position).getColor(),16)|0xff000000;
                holder.bgView.setBackground(getRoundRectDrawable(bgColor,16));
                Integer bubbleRes = bubbleMap.get(hotBubbles.get(position).getId());
                holder.helloTv.setBackgroundResource(bubbleRes != null ? bubbleRes : 0);
                int textColor = Integer.parseInt(hotBubbles.get(position).getTextColor(),16)|0xff000000;
                holder.helloTv.setTextColor(textColor);
                if (hotBubbles.get(position).getUserStatus()==1){
                    holder.btn.setAlpha(0.2f);
                    holder.btn.setText("使用中");
                }else {
                    holder.btn.setAlpha(1f);
                    holder.btn.setText("使用");
                }
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard as the top button: tapping an in-use bubble is ignored.
                        if (hotBubbles.get(position).getUserStatus()!=1){
                            useBubble(hotBubbles.get(position));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return hotBubbles.size();
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.bubbledetailatyHotrv.setLayoutManager(manager);

        binding.bubbledetailatyHotrv.setAdapter(hotBubbleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews refreshes statuses whenever the screen returns to
        // the front, such as coming back from a detail screen opened from the grid where another
        // bubble may have been put in use.
        getHotBubbles();
    }

    private void getHotBubbles() {

        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("userId", SPUtils.getUserId());
            // Asks for page 1 with a page size of 1000, so the list arrives in a single response
            // and no further pages are requested.
            reqObj.put("size", "1000");
            reqObj.put("current", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_BUBBLE, reqObj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res_data, JSONObject jsonObj) {
                try {
                    // Cleared inside the callback before refilling, so repeated resumes replace
                    // the list instead of appending duplicates.
                    hotBubbles.clear();
                    JSONArray jsonArray = jsonObj.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array entry is turned back into a JSON string and mapped onto
                        // MsgBubble with a new Gson instance.
                        MsgBubble bubble = new Gson().fromJson(jsonArray.get(i).toString(),MsgBubble.class);
                        // The entry whose id matches the previewed bubble replaces currentBubble,
                        // updates the top button and is left out of the grid; every other entry
                        // goes into hotBubbles in server order.
                        if (currentBubble.getId().equals(bubble.getId())){
                            currentBubble = bubble;
                            if (currentBubble.getUserStatus()==1){
                                binding.bubbledetailatyUsebtn.setText("使用中");
                                binding.bubbledetailatyUsebtn.setAlpha(0.2f);
                            }else {
                                binding.bubbledetailatyUsebtn.setText("使用");
                                binding.bubbledetailatyUsebtn.setAlpha(1f);
                            }
                        }else {
                            hotBubbles.add(bubble);
                        }
                    }
                    // Rebinds the whole grid, which also resets each cell's captured position and
                    // listeners.
                    hotBubbleAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String res_data, String msg) {
            }
        });
    }

    /**
     * Builds a solid-filled rounded rectangle; r is passed through Utils.dip2px with this activity
     * as context before it becomes the corner radius.
     */
    private GradientDrawable getRoundRectDrawable(int color,float r){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(Utils.dip2px(this,r));
        return drawable;
    }

    /**
     * 使用气泡
     * @param tempBubble 气泡对象
     */
    private void useBubble(MsgBubble tempBubble) {
        // Non-VIP users get the purchase prompt and no request is sent.
        if (!SPUtils.getUserInfo().isIsVIP()){
            showVIPDialog();
            return;
        }
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("userId", SPUtils.getUserId());
            reqObj.put("bubbleId", tempBubble.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USE_BUBBLE, reqObj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String res_data, JSONObject jsonObj) {
                // On success the chosen bubble is stored in the static SetMsgBubble.selfBubble,
                // and the list is fetched again so the top button and grid cells pick up the new
                // in-use status from the server.
                SetMsgBubble.selfBubble = tempBubble;
                getHotBubbles();
            }
            @Override
            public void failure(String res_data, String msg) {
            }
        });
    }

    /**
     * Shows a full-width prompt that cannot be dismissed by touching outside; its buy button
     * closes it and opens VipPayDialog, while the cancel text and close icon only dismiss it.
     */
    private void showVIPDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.braberia.dating.R.style.TipDialog);
        View contentView = LayoutInflater.from(this).inflate( com.braberia.dating.R.layout.dialog_match_tip,null);
        TextView contentTv = (TextView) contentView.findViewById(com.braberia.dating.R.id.dialog_match_content);
        TextView okTv = (TextView) contentView.findViewById(com.braberia.dating.R.id.dialog_match_ok);
        TextView cancelTv = (TextView) contentView.findViewById(com.braberia.dating.R.id.dialog_match_cancel);
        ImageView closeIv = (ImageView) contentView.findViewById(com.braberia.dating.R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();//创建AlertDialog对象
        tipDialog.setCancelable(false);//false,点其他地方不会消失
        tipDialog.setView(contentView);
        tipDialog.show();
        contentTv.setText("开通VIP，解锁酷炫气泡，聊天更吸睛、更出彩！");
        okTv.setText("购买");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                VipPayDialog.show(BubbleDetailAty.this,6);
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
        // Overrides the window width to MATCH_PARENT once the dialog is showing, so it spans the
        // full width of the screen.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }
}
