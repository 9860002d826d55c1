/*
 * Builds the topic feed page and keeps it in sync with the server. getSquareView inflates the
 * layout, sizes a top spacer, wires pull-to-refresh and load-more, builds the list adapter and
 * requests the first page, in that order. All server pages go into the shared topics list, and
 * pageNumber picks which page is fetched. Each row shows one topic with its photo grid. Rows open
 * profile, detail, list, report and gallery screens, and a row's like control sends a like request
 * and updates that row in place.
 */
package com.braberia.dating.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.SquareItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SquarePager {

    private Context context;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View spaceView;
    private RecyclerView.Adapter<SquarePagerHolder>adapter;
    /**
     * Backing list for the adapter: a page-1 response replaces its contents, and any later page is
     * appended to it.
     */
    private ArrayList<SquareItem>topics=new ArrayList<>();
    /**
     * One-based page index sent as "current". Refresh resets it to 1 and load-more raises it
     * before the request is sent.
     */
    private int pageNumber=1;

    public SquarePager(Context context) {
        this.context=context;
    }

    /**
     * get view
     */
    public View getSquareView(){
        // Must run before the other setup steps, because they use the views found here.
        // setRecycleView must also come before getSquareList, since the fetch callback calls
        // adapter.notifyDataSetChanged.
        View view=View.inflate(context,R.layout.square_pager,null);
        recyclerView=view.findViewById(R.id.squarepager_recyclerView);
        refreshLayout=view.findViewById(R.id.squarepager_refreshLayout);
        spaceView=view.findViewById(R.id.squarepager_spaceview);

        setSpaceView();
        setRecycleView();
        getSquareList();
        return view;
    }

    /**
     * 设置空格
     */
    private void setSpaceView(){
        ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
        // The spacer height is 54 dp converted by Utils.dip2px plus the status bar height. For
        // example, if dip2px returns 162 and the status bar is 72 px, the height is 234 px. The
        // cast requires the context to be an Activity, or it throws ClassCastException.
        layoutParams.height= Utils.dip2px(context,54)+Utils.getStatusBarHeight((Activity) context);
        spaceView.setLayoutParams(layoutParams);
    }

    /**
     * 设置recycle
     */
    private void setRecycleView(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear topics, so a refresh
                // replaces the list instead of adding to it.
                pageNumber=1;
                getSquareList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. If the request fails, the failure
                // callback takes it back down.
                pageNumber++;
                getSquareList();
            }
        });

        adapter=new RecyclerView.Adapter<SquarePagerHolder>(){

            @NonNull
            @Override
            public SquarePagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflating against the parent with attach set to false gives the row layout
                // params from the RecyclerView, which then adds the row itself.
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.squarefg_itemview,parent,false);
                return new SquarePagerHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SquarePagerHolder holder, int position) {
                SquareItem item=topics.get(position);
                holder.title.setText(item.getTitle());
                holder.nickName.setText(item.getNickname());
                holder.ageCity.setText(item.getAge()+" "+item.getCity());
                holder.commentCount.setText(item.getCommentCount());
                holder.likeCount.setText(item.getLikeCount());
                // The tag links the count view to the item bound to it right now. Because holders
                // are recycled, topicPraise checks this tag before it changes the row.
                holder.likeCount.setTag(item);

                if (item.isIsLike()){
                    holder.likeIcon.setImageResource(R.mipmap.news_heart_light_icon);
                }else {
                    holder.likeIcon.setImageResource(R.mipmap.recommend_praise_icon);
                }
                // The count text and the heart icon both run the same like request for this row's
                // item.
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicPraise(item,holder.likeIcon,holder.likeCount);
                    }
                });
                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicPraise(item,holder.likeIcon,holder.likeCount);
                    }
                });

                Glide.with(context).load(item.getImage()).circleCrop().into(holder.headPic);
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar does nothing if the author's gender matches the
                        // signed-in user's, or if the author is the signed-in user. Otherwise it
                        // opens that user's home screen.
                        if (item.getGender() == SPUtils.getUserInfo().getGender()) return;
                        if (item.getUserId().equals(SPUtils.getUserId())){
                            return;
                        }
                        Intent intent=new Intent(context, UserHomeAty.class);
                        intent.putExtra("userId",item.getUserId());
                        context.startActivity(intent);
                    }
                });

                holder.content.setContent(item.getContent());
                // An expand or contract click on the text opens the topic's detail screen.
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType type) {
                        Intent intent=new Intent(context, SquareDetailAty.class);
                        intent.putExtra("topicId",item.getId());
                        context.startActivity(intent);
                    }
                },false);

                // A topic with no photos hides the grid. getContentLink must not return null here,
                // because size() is called on it.
                if (item.getContentLink().size()==0){
                    holder.photoGv.setVisibility(View.GONE);
                }else {
                    holder.photoGv.setVisibility(View.VISIBLE);
                    setPhotoGV(item.getContentLink(),holder.photoGv);
                }

                // The bottom spacer is shown only on the last row. Other rows hide it again, which
                // undoes what a recycled holder may have shown before.
                if (position==topics.size()-1){
                    holder.bottomView.setVisibility(View.VISIBLE);
                }else {
                    holder.bottomView.setVisibility(View.GONE);
                }

                holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, ReportAty.class);
                        intent.putExtra("reportUserId",item.getUserId());
                        context.startActivity(intent);
                    }
                });

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single row click logs three analytics events before it opens the topic
                        // list screen for this item's title.
                        TalkingDataSDK.onEvent(context,"话题名称点击操作",null);
                        TalkingDataSDK.onEvent(context,"话题列表点击操作",null);
                        TalkingDataSDK.onEvent(context,"话题评论按钮点击",null);

                        Intent intent=new Intent(context,SquareListAty.class);
                        intent.putExtra("titleId",item.getTitleId());
                        intent.putExtra("title",item.getTitle());
                        context.startActivity(intent);
                    }
                });
                // Taps on the empty part of the photo grid open the topic detail, the same as
                // tapping the content area below.
                holder.photoGv.setOnTouchBlankPositionListener(new XMGridView.OnTouchBlankPositionListener() {
                    @Override
                    public void onTouchBlank(MotionEvent event) {
                        Intent intent=new Intent(context, SquareDetailAty.class);
                        intent.putExtra("topicId",item.getId());
                        context.startActivity(intent);
                    }
                });
                holder.contentll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, SquareDetailAty.class);
                        intent.putExtra("topicId",item.getId());
                        context.startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return topics.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The default LinearLayoutManager lays the rows out in a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 获取话题列表
     */
    private void getSquareList(){
        // The request body carries the user id and the page number as a string. For example, page
        // 2 is sent as "2".
        JSONObject object=new JSONObject();
        try {
            object.put("userId",SPUtils.getUserId());
            object.put("current",""+pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_LIST, object.toString(),true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                // Only a page-1 response clears the list. For example, if page 1 returns 10 items
                // and page 2 returns 10 more, the list ends up with 20 rows.
                if (pageNumber==1) topics.clear();
                try {
                    JSONArray jsonArray=data.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into JSON text and mapped to a
                        // SquareItem with Gson.
                        topics.add(new Gson().fromJson(jsonArray.get(i).toString(),SquareItem.class));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The whole list is rebound. Both finish calls are made because this one callback
                // serves refresh and load-more alike.
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String message, String code) {
                // Undoes the load-more increment, so a failed page 3 leaves pageNumber at 2 and
                // the next load-more asks for 3 again. Page 1 is never lowered.
                if (pageNumber>1) pageNumber--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 设置照片 griaview集合
     */
    private void setPhotoGV(ArrayList<String>photoList, XMGridView photoGv){
        // Column count depends on the photo count. One photo gets 1 column, two or four get 2
        // columns (four make a 2x2 grid), and any other count gets 3.
        if (photoList.size()==1){
            photoGv.setNumColumns(1);
        }else if (photoList.size()==2||photoList.size()==4){
            photoGv.setNumColumns(2);
        }else {
            photoGv.setNumColumns(3);
        }

        photoGv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell's size comes from the full screen width, not from the grid's own
                // width. For example, with a 1080 px screen and dip2px(64) returning 192, two or
                // four photos give cells of (1080-192)/2 = 444 px.
                int ScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                View view=View.inflate(context,R.layout.topic_photo_gvitem,null);
                RoundedImageView topicphoto_gvitem_iv=view.findViewById(R.id.topicphoto_gvitem_iv);

                ViewGroup.LayoutParams layoutParams = topicphoto_gvitem_iv.getLayoutParams();
                if (photoList.size()==1){
                    // A single photo uses a fixed 206 dp side.
                    layoutParams.height=Utils.dip2px(context,206);
                }else if (photoList.size()==2||photoList.size()==4){
                    layoutParams.height=(ScreenWidth- Utils.dip2px(context,64))/2;
                }else {
                    layoutParams.height=(ScreenWidth- Utils.dip2px(context,68))/3;
                }
                // Setting the width to the height makes every cell square.
                layoutParams.width=layoutParams.height;
                topicphoto_gvitem_iv.setLayoutParams(layoutParams);

                Glide.with(context).load(photoList.get(position)).into(topicphoto_gvitem_iv);
                return view;
            }
        });
        // A tapped photo opens the gallery with the full photo list and the tapped index, so it
        // can start on that image.
        photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TalkingDataSDK.onEvent(context,"话题图片按钮点击",null);

                Intent intent=new Intent(context, GalleryAty.class);
                intent.putStringArrayListExtra("photoList",photoList);
                intent.putExtra("selectPosition",position);
                context.startActivity(intent);
            }
        });
    }

    /**
     * topic praise
     */
    private void topicPraise(SquareItem item,ImageView praiseiv,TextView praisetv){
        // Logs an analytics event, then sends a like request. The request names the topic by item
        // id, uses type "1" and an empty reply id.
        TalkingDataSDK.onEvent(context,"话题点赞按钮点击",null);

        JSONObject object=new JSONObject();
        try {
            object.put("userId",SPUtils.getUserId());
            object.put("type","1");
            object.put("topicId",item.getId());
            object.put("topicReplyId","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The row and the item are changed only after the server confirms. A failure leaves both
        // unchanged.
        XMHTTP.jsonPost(Constant.SQUARE_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                // The row is updated only while it still shows this item. The new count comes from
                // the text shown in the row, so that text must be a plain integer or parsing
                // throws. The row changes by one in the direction set by the item's state before
                // the flip below.
                if (praisetv.getTag()==item){
                    int praiseCount=Integer.parseInt(praisetv.getText().toString());
                    if (item.isIsLike()){
                        praiseiv.setImageResource(R.mipmap.recommend_praise_icon);
                        praisetv.setText(""+(praiseCount-1));
                    }else {
                        praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                        praisetv.setText(""+(praiseCount+1));
                    }
                }
                // The flag flips even if the row now shows another item. This way, the next bind
                // of this item picks the icon from its new state.
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String message, String code) {

            }
        });
    }

    /**
     * Holds each row's child views. They are looked up once, when the row is inflated, and reused
     * on every bind.
     */
    class SquarePagerHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView nickName;
        private TextView ageCity;
        private ImageView headPic;
        private ExpandableTextView content;
        private XMGridView photoGv;
        private View bottomView;
        private ImageView likeIcon;
        private TextView likeCount;
        private TextView commentCount;
        private LinearLayout rootView;
        private ImageView reportIcon;
        private LinearLayout contentll;
        public SquarePagerHolder(@NonNull View view) {
            super(view);
            title=view.findViewById(R.id.squarefg_item_title);
            nickName=view.findViewById(R.id.squarefg_item_nickname);
            ageCity=view.findViewById(R.id.squarefg_item_age_city);
            headPic=view.findViewById(R.id.squarefg_item_headpic);
            content=view.findViewById(R.id.squarefg_item_etv);
            photoGv=view.findViewById(R.id.squarefg_item_photogv);
            bottomView=view.findViewById(R.id.squarefg_item_bottomview);
            likeIcon=view.findViewById(R.id.squarefg_item_likeicon);
            likeCount=view.findViewById(R.id.squarefg_item_likecount);
            commentCount=view.findViewById(R.id.squarefg_item_commentcount);
            rootView=view.findViewById(R.id.squarefg_item_rootview);
            reportIcon=view.findViewById(R.id.squarefg_item_report);
            contentll=view.findViewById(R.id.squarefg_item_contentll);
        }
    }
}
