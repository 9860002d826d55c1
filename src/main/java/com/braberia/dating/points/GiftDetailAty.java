/*
 * Shows one points-exchange gift and lets the user redeem it, with a paged two-column list of
 * other gifts below. It compares the user's score with the gift's cost to set the exchange button.
 * A confirm dialog calls giftExchange, and success refreshes the score, shows a result dialog and
 * reloads the gift. Reloading the gift sends an in-app refresh broadcast, which every registered
 * instance of this screen handles by updating the matching entry's redeemed count in its own list.
 * The list pages forward each time the scroll view reaches its bottom, and `current` is the page
 * counter shared by requests and responses.
 */
package com.braberia.dating.points;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.GiftdetailAtyBinding;
import com.braberia.dating.home.MatchAty;
import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.model.PointsGift;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailAty extends BaseActivity<GiftdetailAtyBinding> {

    /**
     * Starts as the gift passed in the intent, then getGiftDetail replaces it with the server
     * copy, so later dialogs and exchange requests read the refreshed fields.
     */
    private PointsGift pointsgift;
    /**
     * Backing list for the adapter; page 1 responses clear it and later pages append to it.
     */
    private ArrayList<PointsGift> pointsGifts = new ArrayList<>();
    private RecyclerView.Adapter<GiftDetailHolder> adapter;
    /**
     * One-based number of the next list page to request; it advances only when a response for that
     * same page is accepted.
     */
    private int current = 1;

    @Override
    protected void initViews() {
        // Registered before any request is sent, so a refresh broadcast from this screen's own
        // detail load is already handled.
        registerRefreshReceiver();
        pointsgift = (PointsGift) getIntent().getSerializableExtra("pointsgift");
        binding.giftdetailTitlebar.commontitlebarTitle.setText("兑换详情");
        binding.giftdetailTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(pointsgift.getDetailImage()).into(binding.giftdetailTopimg);
        int bgColor = 0xFFFCF7A5;
        // Color types 1 and 3 share one background, type 4 has its own, and 2 or any unlisted
        // value fall to the same color as 2; the adapter repeats this mapping for list items.
        switch (pointsgift.getColorType()){
            case 1:
                bgColor = 0xFFFCF7A5;
                break;
            case 2:
                bgColor = 0xFFFFD7D0;
                break;
            case 3:
                bgColor = 0xFFFCF7A5;
                break;
            case 4:
                bgColor = 0xFFF9B402;
                break;
            default:
                bgColor = 0xFFFFD7D0;
                break;
        }
        binding.giftdetailTopimgbg.setBackground(setRoundRectDrawable(bgColor, Utils.dip2px(this, 20)));
        binding.giftdetailDesc.setText(pointsgift.getName() + " " + pointsgift.getScore() + "积分");
        binding.giftdetailName.setText(pointsgift.getName());
        binding.giftdetailScore.setText("积分：" + pointsgift.getScore());
        binding.giftdetailRule.setText("兑换规则：" + pointsgift.getRule());
        binding.giftdetailToprule.setText("兑换规则：" + pointsgift.getRule());

        // The three loads run independently, and each updates its own views when its response
        // arrives.
        getTotalPoints();
        setRecyclerView();
        getGifts();

        binding.giftdetailScv.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                View view = nestedScrollView.getChildAt(0);
                if (view != null) {
                    // i1 is the new vertical scroll offset; for example a child of 3000 px in an
                    // 1800 px viewport scrolled to 1200 gives diff 0, which triggers the next
                    // page.
                    int diff = view.getHeight() - (nestedScrollView.getHeight() + i1);
                    if (diff <= 0) {
                        // 达到底部
                        getGifts();
                    }
                }
            }
        });
    }

    /**
     * Posts the user id to the user-info endpoint and sets the exchange button from the returned
     * score; it is called again after a successful exchange so the button reflects the lowered
     * balance.
     */
    private void getTotalPoints(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String resultStr, JSONObject resultObj) {
                try {
                    int score = 0;
                    // A response with no "score" field counts as 0 points, so any gift costing
                    // more than zero then shows the shortage state.
                    if (resultObj.has("score")){
                        score = resultObj.getInt("score");
                    }
                    // Equal counts as enough: a score of 300 against a 300-point gift enables the
                    // exchange, while 299 does not.
                    if (score >= pointsgift.getScore()){
                        // Each branch replaces the click listener, so a repeat call after an
                        // exchange can switch the button from enabled to the shortage toast.
                        binding.giftdetailExchangebtn.setBackground(setRoundRectDrawable(Color.BLACK, Utils.dip2px(GiftDetailAty.this, 40)));
                        binding.giftdetailExchangebtn.setText(pointsgift.getScore() + "积分 立即兑换");
                        binding.giftdetailExchangebtn.setTextColor(0xFFB6FF24);
                        binding.giftdetailExchangebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TalkingDataSDK.onEvent(GiftDetailAty.this,"立即兑换的点击",null);
                                showExchangeTipDialog();
                            }
                        });
                    }else {
                        binding.giftdetailExchangebtn.setBackground(setRoundRectDrawable(0xFFDDDDDD, Utils.dip2px(GiftDetailAty.this, 40)));
                        binding.giftdetailExchangebtn.setText("积分不足");
                        binding.giftdetailExchangebtn.setTextColor(0xFF666666);
                        binding.giftdetailExchangebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TalkingDataSDK.onEvent(GiftDetailAty.this,"立即兑换的点击",null);
                                Toast.makeText(GiftDetailAty.this, "积分不足", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String resultStr, String resultDesc) {

            }
        });
    }

    /**
     * Sends the exchange for the current gift; it runs only from the confirm dialog, which opens
     * only when the button was in its enough-points state.
     */
    private void giftExchange(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("productId", pointsgift.getId());
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.GIFT_EXCHANGE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String resultStr, JSONObject resultObj) {
                // After success the balance, the result dialog and the gift details are all
                // refreshed; getGiftDetail also broadcasts so other open instances update their
                // redeemed counts.
                getTotalPoints();
                showExchangeSucDialog();
                getGiftDetail();
            }

            @Override
            public void failure(String resultStr, String resultDesc) {

            }
        });
    }

    /**
     * Confirmation dialog that reuses a generic tip layout, setting only its content and OK label;
     * it cannot be dismissed by back or outside touch, only by its cancel, close or OK views.
     */
    private void showExchangeTipDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(GiftDetailAty.this, R.style.TipDialog);
        View view = LayoutInflater.from(GiftDetailAty.this).inflate(R.layout.dialog_match_tip, null);
        TextView content = (TextView) view.findViewById(R.id.dialog_match_content);
        TextView ok = (TextView) view.findViewById(R.id.dialog_match_ok);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_match_cancel);
        ImageView close = (ImageView) view.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

        content.setText("本次兑换将消耗" + pointsgift.getScore() + "积分");
        ok.setText("确认兑换");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the dialog closes, and nothing stops a new request if
                // the button is tapped again once the dialog reopens.
                giftExchange();
                dialog.dismiss();
            }
        });
        // Width is applied after show(), stretching the dialog across the screen; the same step
        // ends the success dialog.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Success dialog showing the gift's name and list image; its OK view may open another screen
     * depending on the gift's jump link.
     */
    private void showExchangeSucDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(GiftDetailAty.this, R.style.TipDialog);
        View view = LayoutInflater.from(GiftDetailAty.this).inflate(R.layout.dialog_gift_exchangesuc, null);
        TextView name = (TextView) view.findViewById(R.id.giftexchangesuc_name);
        TextView ok = (TextView) view.findViewById(R.id.giftexchangesuc_ok);
        ImageView img = (ImageView) view.findViewById(R.id.giftexchangesuc_img);
        ImageView close = (ImageView) view.findViewById(R.id.giftexchangesuc_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

        name.setText(pointsgift.getName());
        Glide.with(this).load(pointsgift.getImage()).into(img);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // "1" opens MatchAty, "2" and "3" both open MiMsgAty, "4" opens AIListAty, and any
                // other value just closes the dialog.
                switch (pointsgift.getJumpLink()){
                    case "1":
                        Intent intent = new Intent(GiftDetailAty.this, MatchAty.class);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent2 = new Intent(GiftDetailAty.this, MiMsgAty.class);
                        startActivity(intent2);
                        break;
                    case "3":
                        Intent intent3 = new Intent(GiftDetailAty.this, MiMsgAty.class);
                        startActivity(intent3);
                        break;
                    case "4":
                        Intent intent4 = new Intent(GiftDetailAty.this, AIListAty.class);
                        startActivity(intent4);
                        break;
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * radius is the corner radius in pixels. Callers pass dip2px results.
     */
    private GradientDrawable setRoundRectDrawable(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    /**
     * Builds an anonymous adapter over pointsGifts laid out in a two-column vertical staggered
     * grid.
     */
    private void setRecyclerView(){
        adapter = new RecyclerView.Adapter<GiftDetailHolder>() {
            @NonNull
            @Override
            public GiftDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_exchange_itemview, parent, false);
                GiftDetailHolder holder = new GiftDetailHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull GiftDetailHolder holder, int position) {
                // Each bind reads the item at this position from the shared list, so the list must
                // not change without an adapter notification.
                Glide.with(GiftDetailAty.this).load(pointsGifts.get(position).getImage()).into(holder.img);
                holder.content.setText(pointsGifts.get(position).getName());
                holder.points.setText(pointsGifts.get(position).getScore() + "积分");
                holder.sale.setText("已兑" + pointsGifts.get(position).getUseCount());
                // Tapping an item opens another instance of this same screen for that gift,
                // stacked on top; the position is captured when the view is bound.
                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GiftDetailAty.this, GiftDetailAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pointsgift", pointsGifts.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                int bgColor = 0xFFFCF7A5;
                switch (pointsGifts.get(position).getColorType()){
                    case 1:
                        bgColor = 0xFFFCF7A5;
                        break;
                    case 2:
                        bgColor = 0xFFFFD7D0;
                        break;
                    case 3:
                        bgColor = 0xFFFCF7A5;
                        break;
                    case 4:
                        bgColor = 0xFFF9B402;
                        break;
                    default:
                        bgColor = 0xFFFFD7D0;
                        break;
                }
                // Items use a 16 dp corner radius, smaller than the 20 dp used for the header
                // background.
                holder.imgBg.setBackground(setRoundRectDrawable(bgColor, Utils.dip2px(GiftDetailAty.this, 16)));
            }

            @Override
            public int getItemCount() {
                return pointsGifts.size();
            }
        };
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.giftdetailRcv.setLayoutManager(layoutManager);
        binding.giftdetailRcv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGiftDetail();
    }

    /**
     * Fetches the gift by the id of the current pointsgift, replaces that field with the result
     * and updates the redeemed label.
     */
    public void getGiftDetail(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("productId", pointsgift.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.GIFT_DETAIL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String resultStr, JSONObject resultObj) {
                PointsGift pointsGift = new Gson().fromJson(resultObj.toString(), PointsGift.class);
                pointsgift = pointsGift;
                binding.giftdetailSale.setText("已兑：" + pointsGift.getUseCount());
                // The broadcast is limited to the app package, and every registered instance of
                // this screen, this one included, receives it and updates its list with the new
                // redeemed count.
                Intent refreshIntent = new Intent();
                refreshIntent.putExtra("giftid", pointsgift.getId());
                refreshIntent.setAction("com.braberia.dating.points.refresh");
                refreshIntent.setPackage("com.braberia.dating");
                sendBroadcast(refreshIntent);
            }

            @Override
            public void failure(String resultStr, String resultDesc) {

            }
        });
    }

    /**
     * Requests page `current` of related gifts, 10 per page, for the current gift; the size and
     * page are sent as strings.
     */
    public void getGifts(){
        // The page number is captured now so a late response can be checked against the counter
        // when it arrives.
        final int requestPage = current;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("size", "10");
            jsonObject.put("current", "" + current);
            jsonObject.put("productId", pointsgift.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.GIFT_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String resultStr, JSONObject resultObj) {
                // The scroll listener can fire many times at the bottom; if two requests for page
                // 2 are in flight, the first accepted response moves current to 3 and the second
                // is dropped here instead of appending the same page twice.
                if (requestPage != current) {
                    return;
                }
                // Clearing happens only when page 1 is accepted, so the first load replaces
                // anything already in the list.
                if (current == 1){
                    pointsGifts.clear();
                }
                current ++;
                try {
                    JSONArray jsonArray = resultObj.getJSONArray("list");
                    // A short page, for example 7 items, shows the end-of-list label; further
                    // scrolling still sends requests for later pages.
                    if (jsonArray.length() < 10){
                        binding.giftdetailNomore.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PointsGift pointsGift = new Gson().fromJson(jsonArray.get(i).toString(), PointsGift.class);
                        pointsGifts.add(pointsGift);
                    }
                    // An empty page adds nothing, so no redraw is requested.
                    if (jsonArray.length() != 0) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String resultStr, String resultDesc) {

            }
        });
    }

    /**
     * Holds the item views looked up once per created row so binding does not repeat findViewById.
     */
    private class GiftDetailHolder extends RecyclerView.ViewHolder {
        private RoundedImageView img;
        private TextView content;
        private TextView points;
        private TextView sale;
        private View leftSpace;
        private LinearLayout rootview;
        private RelativeLayout imgBg;

        public GiftDetailHolder(@NonNull View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.exchangeitem_img);
            content = (TextView) itemView.findViewById(R.id.exchangeitem_content);
            points = (TextView) itemView.findViewById(R.id.exchangeitem_points);
            sale = (TextView) itemView.findViewById(R.id.exchangeitem_sale);
            leftSpace = itemView.findViewById(R.id.exchangeitem_leftspace);
            rootview = (LinearLayout) itemView.findViewById(R.id.exchangeitem_rootview);
            imgBg = (RelativeLayout) itemView.findViewById(R.id.exchangeitem_imgbg);
        }
    }

    /**
     * Handles the in-app refresh broadcast by reloading the gift whose id it carries and updating
     * that entry in this screen's list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("giftid");
            getGiftDetail(id);
        }
    };

    /**
     * On Android 13 and later the receiver is registered as not exported, so only broadcasts sent
     * from inside the app reach it; older versions use the plain registration.
     */
    private void registerRefreshReceiver(){
        IntentFilter filter = new IntentFilter("com.braberia.dating.points.refresh");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Loads a gift by the given id and copies its redeemed count into every list entry with the
     * same id, without touching pointsgift or the header views.
     */
    public void getGiftDetail(String id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("productId", id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.GIFT_DETAIL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String resultStr, JSONObject resultObj) {
                PointsGift pointsGift = new Gson().fromJson(resultObj.toString(), PointsGift.class);
                // Duplicate entries, for example the same gift returned on two pages, are all
                // updated because the loop does not stop at the first match.
                for (int i = 0; i < pointsGifts.size(); i++){
                    if (pointsGifts.get(i).getId().equals(pointsGift.getId())){
                        pointsGifts.get(i).setUseCount(pointsGift.getUseCount());
                    }
                }
                // The whole list is redrawn even when no entry matched the id.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String resultStr, String resultDesc) {

            }
        });
    }
}
