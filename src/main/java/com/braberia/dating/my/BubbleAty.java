/*
 * Lists the user's message bubble styles in a three-column grid, reloads them from the server on
 * every onResume, and lets the user open a style's detail screen or switch to it. Each cell is
 * drawn from the bubble's hex colors and from bubbleMap, which turns bubble ids into drawables.
 * Using a style requires VIP status. Without it, a prompt leads to the payment dialog. With it, a
 * request is posted and, on success, the chosen bubble becomes SetMsgBubble.selfBubble and the
 * grid is re-marked locally without a new fetch.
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
import android.view.Window;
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
import com.braberia.dating.databinding.BubbleAtyBinding;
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

public class BubbleAty extends BaseActivity<BubbleAtyBinding> {

    private RecyclerView.Adapter<BubbleAtyHolder> hotBubbleAdapter;
    /**
     * Bubbles currently shown. getHotBubbles replaces its contents, and useBubble rewrites each
     * item's userStatus in place.
     */
    private ArrayList<MsgBubble> hotBubbles = new ArrayList<>();

    /**
     * Maps a bubble id string to a drawable id. It is filled once in initViews, and ids without an
     * entry get no bubble image.
     */
    private HashMap<String,Integer> bubbleMap = new HashMap<>();


    @Override
    protected void initViews() {
        binding.bubbleatyTitlebar.commontitlebarTitle.setText("个性气泡");
        binding.bubbleatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Filled before the adapter is created, because onBindViewHolder looks up each bubble's
        // image here.
        setBubbleMap();
        setHotBubbleRv();
    }

    private void setBubbleMap(){
        // These drawables resolve through the chat kit's R class imported above. Layouts, ids and
        // styles of this app are therefore written as com.braberia.dating.R.
        bubbleMap.put("1",R.drawable.bubble_img_1);
        // Keys are matched against MsgBubble.getId() by exact string equality, so only "1" to "20"
        // find an image.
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
     * 设置气泡列表
     */
    private void setHotBubbleRv(){
        hotBubbleAdapter = new RecyclerView.Adapter<BubbleAtyHolder>() {
            @NonNull
            @Override
            public BubbleAtyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view=View.inflate(BubbleAty.this,com.braberia.dating.R.layout.bubbleaty_itemview, null);
                return new BubbleAtyHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull BubbleAtyHolder holder, int position) {
                //根布局，决定位置
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rootView.getLayoutParams();
                // Chooses a cell's gravity from its column: position 0 goes left, 1 center, 2
                // right, and 4 gives 4 % 3 = 1, so center again. The cast needs rootView's parent
                // to be a LinearLayout.
                switch (position % 3){
                    case 0://处于左侧
                        layoutParams.gravity = Gravity.LEFT;
                        break;
                    case 1://处于中间
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        break;
                    case 2://处于右侧
                        layoutParams.gravity = Gravity.RIGHT;
                        break;
                }
                // Written back so the new gravity applies to recycled views too; every case
                // assigns a gravity, so no earlier value survives.
                holder.rootView.setLayoutParams(layoutParams);

                //点击查看气泡详情
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BubbleAty.this, BubbleDetailAty.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the MsgBubble under the key "msgbubble".
                        bundle.putSerializable("msgbubble",hotBubbles.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                //气泡背景色
                int bgColor = Integer.parseInt(hotBubbles.get(position).getColor(),16) | 0xff000000;
                holder.bgView.setBackground(getRoundRectDrawable(bgColor));
                //气泡图片
                Integer bubbleRes = bubbleMap.get(hotBubbles.get(position).getId());
                // Resource 0 removes any background, so a bubble id missing from bubbleMap shows
                // no image, not the image of a recycled cell.
                holder.helloTv.setBackgroundResource(bubbleRes != null ? bubbleRes : 0);
                //气泡文字颜色
                int textColor = Integer.parseInt(hotBubbles.get(position).getTextColor(),16) | 0xff000000;
                holder.helloTv.setTextColor(textColor);

                // userStatus 1 marks the bubble in use: the button is dimmed to 0.2 alpha and
                // labeled as in use.
                if(hotBubbles.get(position).getUserStatus() == 1){
                    holder.btn.setAlpha(0.2f);
                    holder.btn.setText("使用中");
                }else{
                    holder.btn.setAlpha(1);
                    holder.btn.setText("使用");
                }
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the list when tapped, so tapping a bubble already in use does
                        // nothing.
                        if(hotBubbles.get(position).getUserStatus() != 1){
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
        // Three columns match the position % 3 gravity above, giving each grid row a left, a
        // centered and a right cell.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        binding.bubbleatyHotrv.setLayoutManager(manager);
        binding.bubbleatyHotrv.setAdapter(hotBubbleAdapter);
    }

    /**
     * 获取推荐气泡列表
     */
    private void getHotBubbles(){
        //userId
        //size
        //current
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // One page of up to 1000 items with current "1" fetches the set in a single call; this
            // screen sends no later pages.
            object.put("size", "1000");
            object.put("current", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_BUBBLE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jsonObject) {
                try {
                    // Cleared only inside success, so the old grid stays until a reply arrives; a
                    // failed request leaves it as it was.
                    hotBubbles.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i=0;i<jsonArray.length();i++){
                        MsgBubble bubble = new Gson().fromJson(jsonArray.get(i).toString(), MsgBubble.class);
                        hotBubbles.add(bubble);
                    }
                    hotBubbleAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }


    /**
     * 使用气泡
     */
    private void useBubble(MsgBubble bubble){
        // Non-VIP users get the upgrade prompt, and no request is sent.
        if (!SPUtils.getUserInfo().isIsVIP()){
            showVIPDialog();
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("bubbleId", bubble.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USE_BUBBLE, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jsonObject) {
                //赋值给自己的气泡
                SetMsgBubble.selfBubble = bubble;
                Toast.makeText(BubbleAty.this,"使用成功！",Toast.LENGTH_SHORT).show();

                //设置数据刷新界面
                for (MsgBubble item : hotBubbles){
                    if(bubble.getId().equals(item.getId())){
                        item.setUserStatus(1);
                    }else{
                        item.setUserStatus(0);
                    }
                }
                hotBubbleAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }


    /**
     * 创建圆角背景
     */
    private GradientDrawable getRoundRectDrawable(int bgColor) {
        GradientDrawable gd = new GradientDrawable(); // 创建drawable
        gd.setColor(bgColor);
        // 16dp corner radius, converted to pixels through Utils.dip2px for this screen.
        gd.setCornerRadius(Utils.dip2px(this, 16));
        return gd;
    }



    @Override
    public void onResume(){
        super.onResume();
        // Fetching here, not in initViews, reloads the grid each time the screen returns to the
        // front, including after the detail screen closes.
        getHotBubbles();

    }

    private void showVIPDialog(){
        // Uses the app's own R explicitly, because the unqualified R in this file is the chat
        // kit's.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,com.braberia.dating.R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(com.braberia.dating.R.layout.dialog_match_tip,null);
        TextView contentTv = view.findViewById(com.braberia.dating.R.id.dialog_match_content);
        TextView okBtn = view.findViewById(com.braberia.dating.R.id.dialog_match_ok);
        TextView cancelBtn = view.findViewById(com.braberia.dating.R.id.dialog_match_cancel);
        ImageView closeBtn = view.findViewById(com.braberia.dating.R.id.dialog_match_close);

        AlertDialog tipDialog  = builder.create();
        // Not cancelable, so only the three buttons close it.
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();


        String contentStr = "开通VIP，解锁酷炫气泡，聊天更吸睛、更出彩！";
        contentTv.setText(contentStr);

        okBtn.setText("去开通");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                // The prompt is dismissed before the payment dialog opens; 6 is passed to
                // VipPayDialog.show as is.
                VipPayDialog.show(BubbleAty.this,6);
            }
        });

        cancelBtn.setText("再想想");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        //设置大小
        Window dialogWindow = tipDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Only the width changes; the height keeps the dialog's default.
        params.width =WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }



}
