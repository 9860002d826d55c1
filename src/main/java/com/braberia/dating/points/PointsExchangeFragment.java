/*
 * Shows the points gift catalogue as a two-column staggered grid that pages through a gift list
 * ten items at a time. getGifts posts the current page number, appends the parsed gifts to
 * pointsGifts and redraws the adapter, which binds each gift to a card that opens GiftDetailAty.
 * After each non-empty page the host activity's ViewPager2 is resized to fit the grid. A local
 * broadcast carrying a gift id makes getGiftDetail fetch that one gift and copy its exchange count
 * into the matching list entry, so counts stay current without reloading every page.
 */
package com.braberia.dating.points;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.PointsExchangeFgBinding;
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

/**
 * The binding comes from BaseFragment, and initView runs with it already set, because
 * setRecyclerView reads binding right away.
 */
public class PointsExchangeFragment extends BaseFragment<PointsExchangeFgBinding> {

    /**
     * Backing list for the adapter, shared by both network callbacks; index n here is grid
     * position n.
     */
    private ArrayList<PointsGift> pointsGifts = new ArrayList<>();
    private RecyclerView.Adapter<PointsExchangeHolder> adapter;
    private ViewPager2 viewPager2;
    /**
     * Next page to request, starting at 1; it only advances when a reply for that same page is
     * accepted.
     */
    private int current = 1;

    @Override
    public void initView() {
        // The ViewPager2 belongs to the host activity's layout, not this fragment's, so it is null
        // if the fragment sits in another activity, and updatePagerHeight then does nothing.
        viewPager2 = getActivity().findViewById(R.id.pointsaty_vp2);
        // The receiver is registered here and unregistered in onDestroy, both on the activity, so
        // the two calls must stay paired on the same context.
        registerRefreshReceiver();
        setRecyclerView();
        // Loads page 1 only after the adapter exists, because the success callback calls
        // adapter.notifyDataSetChanged.
        getGifts();
    }

    private void setRecyclerView() {
        adapter = new RecyclerView.Adapter<PointsExchangeFragment.PointsExchangeHolder>() {
            @NonNull
            @Override
            public PointsExchangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_exchange_itemview, parent, false);
                return new PointsExchangeHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull PointsExchangeHolder holder, int position) {
                // Every field is set on each bind because holders are recycled and would otherwise
                // keep the previous gift's text and image.
                Glide.with(getActivity()).load(pointsGifts.get(position).getImage()).into(holder.img);
                holder.content.setText(pointsGifts.get(position).getName());
                holder.points.setText(pointsGifts.get(position).getScore() + "积分");
                holder.sale.setText("已兑" + pointsGifts.get(position).getUseCount());

                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "好礼列表卡片的点击", null);
                        Intent intent = new Intent(getActivity(), GiftDetailAty.class);
                        Bundle bundle = new Bundle();
                        // The whole PointsGift travels to GiftDetailAty under the key
                        // "pointsgift", so PointsGift must stay Serializable.
                        bundle.putSerializable("pointsgift", pointsGifts.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // Color types 1 and 3 both keep this starting color, while type 2 and any unknown
                // type share a second color; for example, type 7 falls to default.
                int bgColor = 0xFFFCF7A5;
                switch (pointsGifts.get(position).getColorType()) {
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

                // The card background is rebuilt as a new rounded drawable on every bind, with a
                // corner radius of 16 dp converted to pixels.
                holder.imgBg.setBackground(setRoundRectDrawable(bgColor, Utils.dip2px(getActivity(), 16)));
            }

            @Override
            public int getItemCount() {
                return pointsGifts.size();
            }
        };

        // Two columns, vertical scrolling; the staggered layout lets cards of different heights
        // pack without gaps.
        StaggeredGridLayoutManager sgl = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.exchangefgRecyclerView.setLayoutManager(sgl);
        binding.exchangefgRecyclerView.setAdapter(adapter);
    }

    public void getGifts() {
        // Captures the requested page so the callback can tell whether current moved on before the
        // reply arrived.
        final int page = current;
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            // Page size and page number are sent as strings; the "< 10" check below relies on this
            // size of 10.
            body.put("size", "10");
            body.put("current", current + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.GIFT_LIST, body.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String s, JSONObject jsonObject) {
                // Scroll events at the bottom ask again while a page is on its way: a reply for a
                // page already shown is dropped.
                if (page != current) return;
                // A page-1 reply replaces the list instead of appending to it.
                if (current == 1) {
                    pointsGifts.clear();
                }
                // Advanced before parsing, so an empty page still moves current forward.
                current++;
                try {
                    JSONArray list = jsonObject.getJSONArray("list");
                    // A short page means there is nothing left; for example, 7 items show the
                    // no-more footer, while exactly 10 leave it hidden even if the next page is
                    // empty.
                    if (list.length() < 10) binding.exchangefgNomore.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.length(); i++) {
                        PointsGift pointsGift = new Gson().fromJson(list.get(i).toString(), PointsGift.class);
                        pointsGifts.add(pointsGift);
                    }
                    // An empty page changes nothing on screen, so the redraw and resize are
                    // skipped.
                    if (list.length() != 0) {
                        adapter.notifyDataSetChanged();
                        updatePagerHeight();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    //设置ViewPager2高度
    private void updatePagerHeight() {
        if (viewPager2 == null) return;
        // Posting defers the measurement until after the pending layout pass, so the new grid rows
        // are counted.
        viewPager2.post(() -> {
            // Minimum pager height is the screen height minus 95 dp; for example, a 2000 px screen
            // where 95 dp is 285 px gives 1715.
            int maxHeight = getResources().getDisplayMetrics().heightPixels - Utils.dip2px(getActivity(), 95);
            // ViewPager2's first child is its internal RecyclerView, which holds one view per
            // page.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            View view = recyclerView.getLayoutManager().findViewByPosition(0);
            if (view != null) {
                // Measures page 0 at the pager's exact width with unbounded height, so the result
                // is the full content height, not the visible height.
                view.measure(View.MeasureSpec.makeMeasureSpec(viewPager2.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ViewGroup.LayoutParams params = viewPager2.getLayoutParams();
                params.height = view.getMeasuredHeight();
                // Pages shorter than the screen are stretched to maxHeight, so the pager never
                // shrinks below it.
                if (params.height < maxHeight) {
                    params.height = maxHeight;
                }
                viewPager2.setLayoutParams(params);
            }
            // If page 1 is also attached, its height is applied second and replaces the one set
            // for page 0.
            View view1 = recyclerView.getLayoutManager().findViewByPosition(1);
            if (view1 != null) {
                view1.measure(View.MeasureSpec.makeMeasureSpec(viewPager2.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ViewGroup.LayoutParams params = viewPager2.getLayoutParams();
                params.height = view1.getMeasuredHeight();
                if (params.height < maxHeight) {
                    // Short page-1 content gets 4 px more than maxHeight, so the result differs
                    // from page 0's clamp; with maxHeight 1715, a 900 px page 1 gives 1719.
                    params.height = maxHeight + 4;
                }
                viewPager2.setLayoutParams(params);
            }
        });
    }

    private GradientDrawable setRoundRectDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private void registerRefreshReceiver() {
        IntentFilter mFilter = new IntentFilter("com.braberia.dating.points.refresh");
        // From API 33 on, the receiver has to declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // Android 13 (API 级别 33) 或更高版本
            ContextCompat.registerReceiver(getActivity(), receiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        else
            getActivity().registerReceiver(receiver, mFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The gift id arrives as a string extra and is passed unchecked as productId.
            String giftid = intent.getStringExtra("giftid");
            getGiftDetail(giftid);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered on the same activity it was registered on in registerRefreshReceiver.
        getActivity().unregisterReceiver(receiver);
    }

    public void getGiftDetail(String productId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("productId", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.GIFT_DETAIL, body.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String s, JSONObject jsonObject) {
                // The detail reply is a single gift object, not a list.
                PointsGift gift = new Gson().fromJson(jsonObject.toString(), PointsGift.class);
                // Every entry whose id matches is updated, so duplicates that came across pages
                // all get the new count; only useCount is copied.
                for (int i = 0; i < pointsGifts.size(); i++) {
                    if (pointsGifts.get(i).getId().equals(gift.getId())) {
                        pointsGifts.get(i).setUseCount(gift.getUseCount());
                    }
                }
                // Redraws the whole grid even if no entry matched.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    /**
     * Holds the card's views, looked up once per inflated item so binding does not search the view
     * tree again.
     */
    private class PointsExchangeHolder extends RecyclerView.ViewHolder {

        private RoundedImageView img;
        private TextView content, points, sale;
        private View leftSpace;
        private LinearLayout rootview;
        private RelativeLayout imgBg;

        public PointsExchangeHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.exchangeitem_img);
            content = itemView.findViewById(R.id.exchangeitem_content);
            points = itemView.findViewById(R.id.exchangeitem_points);
            sale = itemView.findViewById(R.id.exchangeitem_sale);
            leftSpace = itemView.findViewById(R.id.exchangeitem_leftspace);
            rootview = itemView.findViewById(R.id.exchangeitem_rootview);
            imgBg = itemView.findViewById(R.id.exchangeitem_imgbg);
        }
    }


}
