/*
 * The "old" package of the dating app. Each VideoFragment serves one user's video list.
 */
package com.braberia.dating.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyfgItemfgFragmentBinding;
import com.braberia.dating.model.Topic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists one user's video posts page by page from the server, and lets the viewer like them, open
 * their detail or player, and delete their own posts. setUserId must be called before initView,
 * because both the list request and the owner check for the "more" button read userid.
 * getPhotoList posts the current pageNumber: on success it replaces the list for page 1 and
 * appends for later pages, and on failure it rolls a load-more page back. onRefresh and onLoadMore
 * are called from outside with the refresh layout, which is kept on first use and finished after
 * every response. Deleting runs more button, then bottom sheet, then confirm dialog, then
 * deleteItem, which removes the row only after the server succeeds.
 */
public class VideoFragment extends BaseFragment<MyfgItemfgFragmentBinding> {
    private String userid;
    /**
     * 1-based page index sent as "current". Refresh resets it to 1 and load-more increments it.
     */
    private int pageNumber=1;
    /**
     * Stays null until onRefresh or onLoadMore first hands in a layout, so the first load in
     * initView finishes nothing.
     */
    private SmartRefreshLayout myfgRefreshLayout;  //加载更多组件
    private RecyclerView.Adapter<MyfgPhotoHolder> adapter;
    /**
     * Backing list for the adapter, appended across pages and cleared when page 1 arrives.
     */
    private ArrayList<Topic> photoMsgList=new ArrayList<>();

    @Override
    public void initView() {
        initRecyclerView();
        getPhotoList();
    }

    public void setUserId(String userId) {
        this.userid = userId;
    }

    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<MyfgPhotoHolder>() {
            @NonNull
            @Override
            public MyfgPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.myfg_pva_list_itemview,parent,false);
                MyfgPhotoHolder holder=new MyfgPhotoHolder(itemView);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull MyfgPhotoHolder holder, int tempPosition) {
                // topic is captured by every listener below, so each click acts on the post bound
                // here.
                Topic topic = photoMsgList.get(tempPosition);

                // praise later parses this text back as an integer, so the like count must be
                // shown as plain digits.
                holder.likeCount.setText(topic.getLikeCount());

                holder.commentCount.setText(topic.getCommentCount());

                holder.content.setContent(topic.getContent());
                // A tap on the expand/contract control opens the post's detail screen instead of
                // staying in the list.
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        Intent intent = new Intent(getActivity(),TopicDetailAty.class);
                        intent.putExtra("momentId",topic.getId());
                        startActivity(intent);
                    }
                },false);

                // Every row in this list is a video post, so the video container is always shown.
                holder.videorl.setVisibility(View.VISIBLE);
                // Only the last row shows the bottom spacer.
                if (tempPosition == photoMsgList.size() - 1){
                    holder.bottomView.setVisibility(View.VISIBLE);
                }else {
                    holder.bottomView.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(topic.getCover()).into(holder.cover);
                holder.videorl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> videoList = new ArrayList<>();
                        // Only the first content link is played, and selectPosition 0 points at
                        // it.
                        videoList.add(topic.getContentLink().get(0));
                        Intent intent = new Intent(getActivity(),PlayerAty.class);
                        intent.putStringArrayListExtra("videoList",videoList);
                        intent.putExtra("selectPosition",0);
                        startActivity(intent);
                    }
                });

                if (topic.isIsLike()) {
                    holder.likeIv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.likeIv.setImageResource(R.mipmap.recommend_praise_icon);
                }

                // Tapping the count and tapping the icon both call praise with the same views, so
                // either one toggles the like.
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        praise(topic,holder.likeIv,holder.likeCount);
                    }
                });

                holder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        praise(topic,holder.likeIv,holder.likeCount);
                    }
                });

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(getActivity(), TopicDetailAty.class);
                        intent.putExtra("momentId",topic.getId());
                        startActivity(intent);
                    }
                });

                // The "more" menu appears only when the listed user is the logged-in user, so only
                // owners can reach delete.
                if (userid.equals(SPUtils.getUserId())){
                    holder.more.setVisibility(View.VISIBLE);
                    holder.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // tempPosition is the index at bind time. deleteItem rebinds the
                            // remaining rows so this stays current after a removal.
                            showBottomMenu(tempPosition);
                        }
                    });
                }else {
                    holder.more.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return photoMsgList.size();
            }
        };

        binding.myitemfgRecyclerView.setAdapter(adapter);
        binding.myitemfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void getPhotoList() {
        JSONObject object=new JSONObject();
        try {
            // Request fields: the viewer's id, the listed user's id, content type "2" for videos,
            // and the page number.
            object.put("userId",SPUtils.getUserId());
            object.put("toUserId",userid);
            object.put("contentType","2");
            object.put("current",pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_MSG_LIST, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject jsonObject) {
                // Page 1 replaces the list, and any later page appends. For example, a refresh
                // after page 3 sets pageNumber to 1, so the list is cleared and refilled with the
                // first page only.
                if (pageNumber == 1){
                    photoMsgList.clear();
                }
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i=0;i<jsonArray.length();i++){
                        Topic topic=new Gson().fromJson(jsonArray.get(i).toString(),Topic.class);
                        photoMsgList.add(topic);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Ends both the refresh and the load-more indicator, since this response can
                // answer either one.
                if (myfgRefreshLayout != null) {  //加载完成
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }

                // An empty list after loading shows the "no videos yet" placeholder in place of
                // the list.
                if (photoMsgList.size() == 0){
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.videofg_null_icon);
                    binding.myitemfgNulltv.setText("还没有发布视频哦！");
                }else {
                    binding.myitemfgNullbg.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, going from page 2 to 3 and failing sets pageNumber back
                // to 2, and the next attempt requests 3 again. A failed refresh stays at page 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (myfgRefreshLayout != null) {  //加载完成
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 上拉加载更多回调
     *
     * @param refreshLayout：刷新组件
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        // Keeps the first layout passed in, and later calls reuse it.
        if (myfgRefreshLayout == null) {   //将上拉加载的组件赋值
            myfgRefreshLayout = refreshLayout;
        }
        pageNumber++;
        getPhotoList();
    }

    /**
     * 下拉刷新回调
     *
     * @param refreshLayout：刷新组件
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        if (myfgRefreshLayout == null) {   //将下拉刷新的组件赋值
            myfgRefreshLayout = refreshLayout;
        }
        // Resetting to page 1 makes the success handler clear the list before adding results.
        pageNumber = 1;
        getPhotoList();
    }

    /**
     * Holds the views of one post row, looked up once when the row is inflated.
     */
    class MyfgPhotoHolder extends RecyclerView.ViewHolder{

        private ExpandableTextView content;
        private TextView likeCount;
        private TextView commentCount;
        private View bottomView;
        private View bottomLine;
        private RelativeLayout videorl;
        private RoundedImageView cover;
        private ImageView likeIv;
        private View rootView;
        private ImageView more;


        public MyfgPhotoHolder(@NonNull View itemView) {
            super(itemView);
            content = (ExpandableTextView) itemView.findViewById(R.id.pvaitem_view_etv);
            likeCount = (TextView) itemView.findViewById(R.id.pvaitem_view_likecount);
            commentCount = (TextView) itemView.findViewById(R.id.pvaitem_view_commentcount);
            bottomView =  itemView.findViewById(R.id.pvaitem_view_bottomview);
            bottomLine =  itemView.findViewById(R.id.pvaitem_view_bottomline);
            videorl = (RelativeLayout) itemView.findViewById(R.id.pvaitem_view_videorl);
            cover = (RoundedImageView) itemView.findViewById(R.id.pvaitem_view_cover);
            likeIv = (ImageView) itemView.findViewById(R.id.pvaitem_view_likeiv);
            rootView = itemView.findViewById(R.id.pvaitem_view_rootview);
            more = (ImageView) itemView.findViewById(R.id.pvaitem_view_more);
        }
    }

    /**
     * 推荐点赞或取消
     */
    private void praise(Topic topic, ImageView praiseiv, TextView praisetv) {
        // Sends the toggle for this post. The local icon and count change only after the server
        // reports success.
        JSONObject object=new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type","1");
            object.put("momentId",topic.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject jsonObject) {
                // Reads the current count from the text view. For example, "5" on a post not yet
                // liked becomes "6" with the lit heart, and "5" on a liked post becomes "4".
                int likeCount = Integer.parseInt(praisetv.getText().toString());
                if (topic.isIsLike()){ //取消点赞
                    praiseiv.setImageResource(R.mipmap.recommend_praise_icon);
                    praisetv.setText(""+(--likeCount));
                }else {
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText(""+(++likeCount));
                }
                // Flips the local flag after the update, so the next tap goes the other way and a
                // rebind shows the matching icon.
                topic.setIsLike(!topic.isIsLike());
            }

            // On failure the icon, count and flag stay as they were.
            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * 显示BottomSheetDialog底部选择框
     */
    private void showBottomMenu(int itemPosition) {
        // Bottom sheet offering delete or cancel for the row at itemPosition.
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        View view= View.inflate(getActivity(),R.layout.personal_bottom_menu,null);
        TextView deleteView=view.findViewById(R.id.personal_menu_delete);
        TextView cancelView=view.findViewById(R.id.personal_menu_cancel);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the confirmation dialog first and then closes the sheet, so deleting needs
                // a second explicit tap.
                showDeleteDialog(itemPosition);
                bottomSheetDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Confirmation dialog: cancel only closes it, while OK starts the server delete for the same
     * position and then closes it.
     */
    private void showDeleteDialog(int itemPosition){
        AlertDialog.Builder tipDia=new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View tipView=LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_topic,null);
        TextView content=tipView.findViewById(R.id.dialog_topicdelete_content);
        TextView cancel=tipView.findViewById(R.id.dialog_topicdelete_cancel);
        TextView ok=tipView.findViewById(R.id.dialog_topicdelete_ok);
        AlertDialog alert = tipDia.create();
        alert.setView(tipView);
        alert.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteItem(itemPosition);
                alert.dismiss();
            }
        });
    }

    /**
     * Deletes the post on the server first and changes the local list only on success.
     */
    private void deleteItem(int itemPosition){
        JSONObject object=new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("momentId",photoMsgList.get(itemPosition).getId());
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.DELETE_PVA, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject jsonObject) {
                // Removes the row locally. notifyItemRemoved animates it out, and the range rebind
                // refreshes the positions captured in the remaining rows' listeners. For example,
                // deleting index 1 of 4 makes the rows formerly at 2 and 3 rebind as 1 and 2.
                photoMsgList.remove(itemPosition);
                adapter.notifyItemRemoved(itemPosition);
                adapter.notifyItemRangeChanged(0,photoMsgList.size());
                // Removing the last post shows the same empty placeholder that the list load uses.
                if (photoMsgList.size() == 0){
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.videofg_null_icon);
                    binding.myitemfgNulltv.setText("还没有发布视频哦！");
                }
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }
}
