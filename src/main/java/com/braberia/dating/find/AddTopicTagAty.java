/*
 * Lets the user choose up to three topic tags and returns them to the calling screen. Tags chosen
 * earlier arrive as a JSON array string and fill topicTags, which is shown as wrapping chips with
 * delete buttons. Recommended topics come from a server request into topics, leaving out any
 * already chosen. Clicks move a HotTopic between the two lists, then update the remaining-count
 * text and refresh both adapters. The OK button turns topicTags into JSON with Gson and returns it
 * under "selectJson" with result code 456.
 */
package com.braberia.dating.find;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AddtopictagAtyBinding;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.my.SendTopicTopHolder;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTopicTagAty extends BaseActivity<AddtopictagAtyBinding> {
    private ArrayList<HotTopic> topics = new ArrayList<>();//推荐话题
    private ArrayList<HotTopic> topicTags = new ArrayList<>();//选中的话题
    /**
     * Adapter for the chosen-tag chips; its delete buttons move items back into topics.
     */
    private RecyclerView.Adapter<SendTopicTopHolder> tagAdapter;
    private String selectTopicTags;
    /**
     * Stays null until the recommendation request succeeds, which is why the delete handler checks
     * it before refreshing.
     */
    private RecyclerView.Adapter<RecommendTopicHolder> adapter;

    @Override
    protected void initViews() {
        // Expected to hold a JSON array of HotTopic objects, the same format the OK button
        // returns.
        selectTopicTags = getIntent().getStringExtra("selectTopicTags");
        binding.addtopictagBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.addtopictagOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String selectJson = gson.toJson(topicTags);
                Intent data = new Intent();
                data.putExtra("selectJson", selectJson);
                // The caller has to check for result code 456 to read "selectJson".
                setResult(456, data);
                finish();
            }
        });
        // This must run before the request below, so topicTags is already filled when the response
        // is filtered against it.
        initTopicTagRv();
        getRecommentHotTopic();
    }

    private void initTopicTagRv() {
        try {
            // A JSONException leaves any tags parsed before the failure in place, and the screen
            // opens with those.
            JSONArray jsonArray = new JSONArray(selectTopicTags);
            for (int i = 0; i < jsonArray.length(); i++) {
                //获取每一个JsonObject对象
                Gson gson = new Gson();
                HotTopic tag = gson.fromJson(jsonArray.get(i).toString(), HotTopic.class);
                topicTags.add(tag);
            }
        } catch (JSONException e) {

        }
        // Remaining slots are 3 minus the chosen count; for example, one preselected tag shows 2.
        binding.addtopictagTiptv.setText("还可以添加" + (3 - topicTags.size()) + "个话题");
        tagAdapter = new RecyclerView.Adapter<SendTopicTopHolder>() {
            @NonNull
            @Override
            public SendTopicTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View root = LayoutInflater.from(AddTopicTagAty.this).inflate(R.layout.hottopic_tag_view, parent, false);
                return new SendTopicTopHolder(root);
            }

            @Override
            public void onBindViewHolder(@NonNull SendTopicTopHolder holder, int position) {
                holder.name.setText(topicTags.get(position).getContent());
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The deleted tag is added to the end of the recommended list so it can be
                        // picked again, then removed from the chosen list.
                        topics.add(topicTags.get(position));
                        topicTags.remove(position);
                        // An empty chip list is hidden; picking a recommendation makes it visible
                        // again.
                        if (topicTags.size() == 0)
                            binding.addtopictagTopictagrv.setVisibility(View.GONE);
                        binding.addtopictagTiptv.setText("还可以添加" + (3 - topicTags.size()) + "个话题");
                        // The recommended adapter may not exist yet if the server has not
                        // answered.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return topicTags.size();
            }
        };

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);//方向 主轴为水平方向，起点在左端。
        layoutManager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴的起点对齐。
        binding.addtopictagTopictagrv.setLayoutManager(layoutManager);
        binding.addtopictagTopictagrv.setAdapter(tagAdapter);
    }

    private void getRecommentHotTopic() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is {"userId": ...}; if the put fails, an empty object is sent.
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.HOT_TOPIC_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject json) {
                // Clearing first means a repeated response replaces the list rather than adding to
                // it.
                topics.clear();
                try {
                    JSONArray jsonArray = json.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //获取每一个JsonObject对象
                        Gson gson = new Gson();
                        HotTopic topic = gson.fromJson(jsonArray.get(i).toString(), HotTopic.class);
                        //循环添加此话题到要返回的集合对象中
                        boolean isHave = false;//是否已选择
                        // Compares ids against the at most three chosen tags, so a topic never
                        // shows in both lists at once.
                        for (int j = 0; j < topicTags.size(); j++) {
                            if (topicTags.get(j).getId().equals(topic.getId()))
                                isHave = true;
                        }
                        if (!isHave)
                            topics.add(topic);
                    }
                } catch (JSONException e) {
                    // A response without a "list" array leaves the list empty.
                    topics.clear();
                }

                // The recommended list is built only here, so after a failed request it stays
                // empty and adapter stays null.
                initRecommendRv();
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    private void initRecommendRv() {
        adapter = new RecyclerView.Adapter<RecommendTopicHolder>() {
            @NonNull
            @Override
            public RecommendTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View root = LayoutInflater.from(AddTopicTagAty.this).inflate(R.layout.recommend_topic_view, parent, false);
                return new RecommendTopicHolder(root);
            }

            @Override
            public void onBindViewHolder(@NonNull RecommendTopicHolder holder, int position) {
                holder.name.setText("#  " + topics.get(position).getContent());
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three-tag limit is enforced only here, when a tag is added.
                        if (topicTags.size() < 3) {
                            binding.addtopictagTopictagrv.setVisibility(View.VISIBLE);
                            // The item is added to the chosen list and then removed from topics,
                            // so it moves rather than being copied.
                            topicTags.add(topics.get(position));
                            topics.remove(position);
                            binding.addtopictagTiptv.setText("还可以添加" + (3 - topicTags.size()) + "个话题");
                            tagAdapter.notifyDataSetChanged();
                            notifyDataSetChanged();
                        } else
                            Toast.makeText(AddTopicTagAty.this, "最多只能添加3个话题!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return topics.size();
            }
        };
        binding.addtopictagTopicrv.setLayoutManager(new LinearLayoutManager(this));
        binding.addtopictagTopicrv.setAdapter(adapter);
    }

    /**
     * Holds the single text view of a recommended-topic row, used both for the label and as the
     * click target.
     */
    class RecommendTopicHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public RecommendTopicHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.recommend_topic_name);
        }
    }
}
