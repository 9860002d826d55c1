/*
 * Shows a paged list of topics fetched from the server for the user's gender, lets the user pick
 * one, and opens SendTopicAty with the picked topic's id and content. initViews wires the back and
 * answer buttons, sizes the status bar spacer, sets up the scroll-driven title bar and the refresh
 * layout with its adapter, and only then loads the first page. getTopicList posts the gender and
 * pageNumber, and on success it fills the shared topics list that the adapter renders.
 * selectItemPosition is shared state: the adapter writes it on a row tap and reads it to highlight
 * that row, and the answer button reads it to choose the topic to send.
 */
package com.braberia.dating.old;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.TopiclistAtyBinding;
import com.braberia.dating.model.Topic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListAty extends BaseActivity<TopiclistAtyBinding> {
    /**
     * Page to request next; load-more raises it before requesting, and a failed request lowers it
     * again so the same page is retried.
     */
    private int pageNumber = 1;
    private RecyclerView.Adapter<TopicListHolder> adapter;
    /**
     * Scroll offset in pixels at which the title bar appears; stays 0 until setScrollView computes
     * it.
     */
    private int showTitlebarDistance = 0;
    private ArrayList<Topic> topics = new ArrayList<>();
    /**
     * Index into topics of the tapped row, or -1 while nothing has been tapped.
     */
    private int selectItemPosition = -1;

    @Override
    protected void initViews() {
        //沉浸
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        //设置状态栏字体颜色
        StatusBarUtil.setLightMode(this);

        binding.topiclistatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.topiclistatyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a row is tapped the answer button does nothing.
                if(selectItemPosition!=-1){
                    Intent intent = new Intent(TopicListAty.this, SendTopicAty.class);
                    intent.putExtra("topicid",topics.get(selectItemPosition).getId());
                    intent.putExtra("topictitle",topics.get(selectItemPosition).getContent());
                    startActivity(intent);
                }
            }
        });

        setStatusbarHeight();
        setScrollView();
        setRecyclerView();
        getTopicList();
    }

    private void setScrollView() {
        // mutate gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource.
        binding.topiclistatyTitlebarll.getBackground().mutate().setAlpha(0);
        // The threshold depends on screen density, e.g. 100dp becomes 300px at a density of 3.
        showTitlebarDistance = Utils.dip2px(this,100);//滚动超过这个距离，显示导航栏

        binding.topiclistatyScrollview.setOnScrollListener(new ScrollDistanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The bar switches all at once with no fade: below the threshold it is fully
                // transparent and the title is hidden, and at or beyond it the bar is fully
                // opaque.
                if(scrollY<showTitlebarDistance){
                    binding.topiclistatyTitlebarll.getBackground().setAlpha(0);
                    binding.topiclistatyTitlename.setVisibility(View.GONE);
                    binding.topiclistatyTitlenamebg.setVisibility(View.GONE);
                }else{
                    binding.topiclistatyTitlebarll.getBackground().setAlpha(255);
                    binding.topiclistatyTitlename.setVisibility(View.VISIBLE);
                    binding.topiclistatyTitlenamebg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setRecyclerView() {
        binding.topiclistatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only closes its indicator; it neither reloads the data nor
                // resets pageNumber.
                binding.topiclistatyRefreshLayout.finishRefresh();
            }
        });
        binding.topiclistatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so the callback sees the new page;
                // with pageNumber above 1 the results are appended.
                pageNumber++;
                getTopicList();
            }
        });
        adapter = new RecyclerView.Adapter<TopicListHolder>(){
            @NonNull
            @Override
            public TopicListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // 获取LayoutInflater并填充布局 这里是填充的自定义显示的布局
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // 实例化展示的view
                View v = inflater.inflate(R.layout.topiclist_itemview, viewGroup, false);
                // 实例化viewHolder
                TopicListHolder holder = new TopicListHolder(v);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull TopicListHolder holder, int position) {
                // Rows are bound from the shared topics list by position, so each row shows the
                // content of the topic at its index.
                holder.title.setText(topics.get(position).getContent());

                if(selectItemPosition == position){
                    holder.icon.setImageResource(R.mipmap.topiclist_item_sel);
                }else{
                    holder.icon.setImageResource(R.mipmap.topiclist_item_nor);
                }

                // Keeps the bound position so the click listener records which row was tapped.
                final int tempPosition = position;
                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectItemPosition = tempPosition;
                        // A full redraw is needed so the previously selected row goes back to the
                        // normal icon while the new one shows the selected icon.
                        notifyDataSetChanged();
                    }
                });
                // Only the last row shows the bottom spacer, e.g. with 20 topics only position 19
                // gets it.
                if(topics.size()-1 == tempPosition){
                    holder.bottomView.setVisibility(View.VISIBLE);
                }else{
                    holder.bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return topics.size();
            }
        };
        //设置布局管理器
        binding.topiclistatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        binding.topiclistatyRecyclerView.setAdapter(adapter);
    }


    private void setStatusbarHeight(){
        ViewGroup.LayoutParams statusbarParams = binding.topiclistatyStatusbar.getLayoutParams();
        statusbarParams.height = Utils.getStatusBarHeight(this);
        binding.topiclistatyStatusbar.setLayoutParams(statusbarParams);
    }

    private void getTopicList(){
        JSONObject param = new JSONObject();
        try {
            // Both values are sent as strings.
            param.put("gender", "" + SPUtils.getUserInfo().getGender());
            param.put("current", pageNumber+"");
        } catch (JSONException e) {
            // A JSON error here is rethrown as unchecked, so no request is sent.
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.TOPIC_LIST, param.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Page 1 replaces the list and later pages append to it; a load of page 3 adds its
                // items after those of pages 1 and 2.
                if(pageNumber==1){
                    topics.clear();
                }
                try {
                    // Each entry of the response's "list" array is parsed with Gson into a Topic,
                    // in server order.
                    JSONArray jsonArray = data.getJSONArray("list");
                    for(int i=0;i<jsonArray.length();i++){
                        topics.add(new Gson().fromJson(jsonArray.get(i).toString(),Topic.class));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Both indicators are closed because this callback serves both the initial load
                // and load-more.
                binding.topiclistatyRefreshLayout.finishLoadMore();
                binding.topiclistatyRefreshLayout.finishRefresh();
                // Redraws every row, which also refreshes the bottom spacer that was set on the
                // previous last row.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // The indicators are closed on failure too, so the spinner does not stay stuck.
                // The list is left as it was, and a failed load-more page will be requested again.
                if(pageNumber>1){
                    pageNumber--;
                }
                binding.topiclistatyRefreshLayout.finishLoadMore();
                binding.topiclistatyRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Looks up a row's child views once when the row is inflated, so onBindViewHolder can set them
     * directly each time the row is bound.
     */
    class TopicListHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private ImageView icon;
        private LinearLayout rootview;
        private View bottomView;

        public TopicListHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.topiclist_item_tv);
            icon = itemView.findViewById(R.id.topiclist_item_iv);
            rootview = itemView.findViewById(R.id.topiclist_item_rootview);
            bottomView = itemView.findViewById(R.id.topiclist_item_bottomview);
        }
    }
}
