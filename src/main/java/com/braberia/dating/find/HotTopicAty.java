/*
 * Shows a ranked list of hot topics fetched once when the screen opens, and opens HotTopicNewsAty
 * for the tapped topic. getHotTopics fills hotTopics, and then setTopicRv builds an adapter over
 * that list. Separately, the top bar's background fades in as the page scrolls.
 */
package com.braberia.dating.find;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.HottopicAtyBinding;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotTopicAty extends BaseActivity<HottopicAtyBinding> {
    private ArrayList<HotTopic> hotTopics = new ArrayList<>();
    /**
     * Created only after a successful load; it stays null if the request fails.
     */
    private RecyclerView.Adapter<HotTopicAtyHolder> adapter;
    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams layoutParams = binding.hottopicatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.hottopicatyStatebar.setLayoutParams(layoutParams);
        // Starts fully transparent; mutate gives this view its own drawable state, so the alpha
        // change does not reach other views sharing that drawable.
        binding.hottopicatyTopbgview.getBackground().mutate().setAlpha(0);
        setTopbarState();

        binding.hottopicatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getHotTopics();
    }

    /**
     * Maps scroll offset to top-bar opacity. At 0 the bar is clear and the title white; from 1 to
     * 99 the alpha is y*2 (y=40 gives 80); at 100 or more the alpha is 255. The title turns black
     * as soon as the page moves, and alpha jumps from 198 at y=99 to 255 at y=100.
     */
    private void setTopbarState(){
        binding.hottopicatyScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY) {
                // The offset is read from the view itself rather than from the scrollY parameter.
                int y = scrollView.getScrollY();

                if(y == 0){
                    binding.hottopicatyTopbgview.getBackground().mutate().setAlpha(0);
                    binding.hottopicatyTitle.setTextColor(Color.parseColor("#FFFFFFFF"));
                    return;
                }

                if(y < 100){
                    binding.hottopicatyTopbgview.getBackground().mutate().setAlpha(y * 2);
                    binding.hottopicatyTitle.setTextColor(Color.parseColor("#FF000000"));
                    return;
                }

                binding.hottopicatyTopbgview.getBackground().mutate().setAlpha(255);
                binding.hottopicatyTitle.setTextColor(Color.parseColor("#FF000000"));

            }
        });
    }

    private void getHotTopics() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.HOT_TOPIC_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject result) {
                // Cleared first, so a second load replaces the list rather than adding to it.
                hotTopics.clear();
                try {
                    JSONArray jsonArray = result.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        HotTopic hotTopic = new Gson().fromJson(jsonArray.get(i).toString(), HotTopic.class);
                        hotTopics.add(hotTopic);
                    }

                } catch (JSONException e) {
                    // A parse error drops any rows added so far, and setTopicRv then shows an
                    // empty list.
                    hotTopics.clear();
                }
                setTopicRv();
            }

            @Override
            public void failure(String url, String failure) {
            }
        });
    }




    private void setTopicRv(){
        // A new adapter is built on every successful load and reads hotTopics directly.
        adapter = new RecyclerView.Adapter<HotTopicAtyHolder>() {
            @NonNull
            @Override
            public HotTopicAtyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = View.inflate(HotTopicAty.this, R.layout.hottopic_itemview, null);
                return new HotTopicAtyHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull HotTopicAtyHolder holder, int position) {

                // The displayed rank is one-based: position 0 shows 1.
                holder.number.setText((position + 1) + "");

                // The typeface is created from the asset file each time a row is bound.
                Typeface typeface= Typeface.createFromAsset(getAssets(),"mbti_question_title.otf");
                holder.number.setTypeface(typeface);

                // The first three ranks get their own icon and number color; later ranks use black
                // with no icon.
                switch (position){
                    case 0:
                        holder.hotIcon.setVisibility(View.VISIBLE);
                        holder.hotIcon.setImageResource(R.mipmap.topic_hot_icon_1);
                        holder.number.setTextColor(Color.parseColor("#FFFF1E00"));
                        break;
                    case 1:
                        holder.hotIcon.setVisibility(View.VISIBLE);
                        holder.hotIcon.setImageResource(R.mipmap.topic_hot_icon_2);
                        holder.number.setTextColor(Color.parseColor("#FFFF9137"));
                        break;
                    case 2:
                        holder.hotIcon.setVisibility(View.VISIBLE);
                        holder.hotIcon.setImageResource(R.mipmap.topic_hot_icon_3);
                        holder.number.setTextColor(Color.parseColor("#FFFFD100"));
                        break;
                    default:
                        // Rows are recycled, so this branch must hide the icon and reset the color
                        // a holder may carry over from a top-three row; INVISIBLE keeps the icon's
                        // space in the layout.
                        holder.hotIcon.setVisibility(View.INVISIBLE);
                        holder.number.setTextColor(Color.parseColor("#FF000000"));
                }

                holder.title.setText(hotTopics.get(position).getContent());

                // Every row's bottom spacer is set to 34 dp, converted to pixels for this screen.
                ViewGroup.LayoutParams layoutParams = holder.bottomSpace.getLayoutParams();
                layoutParams.height = Utils.dip2px(HotTopicAty.this, 34);
                holder.bottomSpace.setLayoutParams(layoutParams);

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(HotTopicAty.this, HotTopicNewsAty.class);
                        Bundle bundle = new Bundle();
                        // The position is captured at bind time, and the topic is passed under the
                        // key "hottopic".
                        bundle.putSerializable("hottopic", hotTopics.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });

            }

            @Override
            public int getItemCount() {
                // Backed by the same list the request callback fills, so the count matches what
                // was parsed.
                return hotTopics.size();
            }
        };
        binding.hottopicatyTopicrv.setLayoutManager(new LinearLayoutManager(this));
        binding.hottopicatyTopicrv.setAdapter(adapter);
    }

    /**
     * Non-static inner holder that resolves the row's views once, when the row is created.
     */
    class HotTopicAtyHolder extends RecyclerView.ViewHolder {
        private TextView number;
        private ImageView hotIcon;
        private TextView title;
        private View bottomSpace;
        private LinearLayout rootView;

        public HotTopicAtyHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.hottopicitem_number);
            title = itemView.findViewById(R.id.hottopicitem_title);
            hotIcon = itemView.findViewById(R.id.hottopicitem_hoticon);
            bottomSpace = itemView.findViewById(R.id.hottopicitem_bottomspace);
            rootView = itemView.findViewById(R.id.hottopicitem_rootview);
        }
    }

}
