/*
 * Shows a paged list of one user's topics. Each page is fetched as JSON, parsed with Gson into a
 * shared list, and displayed by an inline RecyclerView adapter. initView builds the adapter and
 * requests page 1. After that, the host passes its SmartRefreshLayout through onRefresh and
 * onLoadMore, which reset or advance pageNumber before fetching again. Each row binds counts,
 * title, photos and expandable text, and routes taps to a like toggle, the detail screens, or (on
 * the signed-in user's own list) a bottom menu that leads to a delete confirmation and request.
 * setUserId must be called before rows bind, because binding calls userid.equals.
 */
package com.braberia.dating.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicFragment extends BaseFragment<MyfgItemfgFragmentBinding> {

    /**
     * One-based page number sent as "current". onRefresh resets it to 1, onLoadMore increments it,
     * and a failed request steps it back down unless it is already 1.
     */
    private int pageNumber = 1;
    /**
     * Id of the user whose topics are listed. It is sent as toUserId and compared with the stored
     * user id to decide whether each row's more button appears.
     */
    private String userid;
    /**
     * Captured from the first onRefresh or onLoadMore call and never replaced. It stays null until
     * then, so the initial load from initView skips finishing any refresh animation.
     */
    private SmartRefreshLayout myfgRefreshLayout;
    /**
     * Backing list for the adapter. A page-1 response replaces its contents, later pages append,
     * and a successful delete removes one entry by position.
     */
    private ArrayList<Topic> photoMsgList = new ArrayList<>();

    @Override
    public void initView() {
        // The adapter must exist before the first request, because the success callback calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        getTopicList();
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

    private RecyclerView.Adapter<MyfgPhotoHolder> adapter;

    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<MyfgPhotoHolder>() {
            @Override
            public MyfgPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myfg_topic_list_itemview, parent, false);
                return new MyfgPhotoHolder(view);
            }

            @Override
            public void onBindViewHolder(MyfgPhotoHolder holder, int tempPosition) {
                // Every listener is set again on each bind because holders are recycled. Each
                // listener captures this row's topic and holder, so it acts on the current item.
                Topic topic = photoMsgList.get(tempPosition);
                holder.likeCount.setText(topic.getLikeCount());
                holder.commentCount.setText(topic.getCommentCount());
                holder.title.setText(topic.getTitle());
                // Only the last row shows the bottom spacer. With 3 topics, positions 0 and 1 hide
                // it and position 2 shows it.
                if (tempPosition == photoMsgList.size() - 1) {
                    holder.bottomView.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomView.setVisibility(View.GONE);
                }
                if (topic.isIsLike()) {
                    holder.likeIcon.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.likeIcon.setImageResource(R.mipmap.recommend_praise_icon);
                }
                // Tapping either the count or the icon runs the same like toggle, which updates
                // both views of this holder.
                holder.likeCount.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        topicPraise(topic, holder.likeIcon, holder.likeCount);
                    }
                });
                holder.likeIcon.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        topicPraise(topic, holder.likeIcon, holder.likeCount);
                    }
                });

                holder.rootView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SquareDetailAty.class);
                        intent.putExtra("topicId", topic.getId());
                        startActivity(intent);
                    }
                });
                holder.titlell.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SquareListAty.class);
                        intent.putExtra("titleId", topic.getTitleId());
                        intent.putExtra("title", topic.getTitle());
                        startActivity(intent);
                    }
                });

                // The photo area depends on the link count. With 0 links it is hidden, with 1 only
                // photo1 shows, and with 2 both thumbnails show. With more than 2, two thumbnails
                // plus a badge show; for example, 5 links display "+3".
                if (topic.getContentLink().size() == 0) {
                    holder.photorl.setVisibility(View.GONE);
                    holder.photoNum.setVisibility(View.GONE);
                } else if (topic.getContentLink().size() == 1) {
                    holder.photorl.setVisibility(View.VISIBLE);
                    holder.photoNum.setVisibility(View.GONE);
                    holder.photo2.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(topic.getContentLink().get(0)).into(holder.photo1);
                } else if (topic.getContentLink().size() == 2) {
                    holder.photorl.setVisibility(View.VISIBLE);
                    holder.photoNum.setVisibility(View.GONE);
                    holder.photo2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(topic.getContentLink().get(0)).into(holder.photo1);
                    Glide.with(getActivity()).load(topic.getContentLink().get(1)).into(holder.photo2);
                } else {
                    holder.photorl.setVisibility(View.VISIBLE);
                    holder.photoNum.setVisibility(View.VISIBLE);
                    holder.photo2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(topic.getContentLink().get(0)).into(holder.photo1);
                    Glide.with(getActivity()).load(topic.getContentLink().get(1)).into(holder.photo2);
                    holder.photoNum.setText("+" + (topic.getContentLink().size() - 2));
                }

                // Topics without photos use the onlyText view, and others use content. The unused
                // view is blanked so a recycled holder cannot show the previous topic's text.
                if (topic.getContentLink().size() == 0) {
                    holder.onlyText.setVisibility(View.VISIBLE);
                    holder.onlyText.setContent(topic.getContent());
                    holder.content.setVisibility(View.GONE);
                    holder.content.setContent("");
                } else {
                    holder.onlyText.setVisibility(View.GONE);
                    holder.onlyText.setContent("");
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setContent(topic.getContent());
                }
                // Tapping the expand or collapse control of either text view opens the detail
                // screen for this topic, the same as tapping the row.
                holder.onlyText.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        Intent intent = new Intent(getActivity(), SquareDetailAty.class);
                        intent.putExtra("topicId", topic.getId());
                        startActivity(intent);

                    }
                }, false);
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        Intent intent = new Intent(getActivity(), SquareDetailAty.class);
                        intent.putExtra("topicId", topic.getId());
                        startActivity(intent);
                    }
                }, false);

                // The more button is shown only when the listed user is the signed-in user. The
                // GONE branch resets recycled rows. The bound position is captured for the menu,
                // so deletion uses the index this row had when it was last bound.
                if (userid.equals(SPUtils.getUserId())) {
                    holder.more.setVisibility(View.VISIBLE);
                    holder.more.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //显示底部菜单
                            showBottomMenu(tempPosition);
                        }
                    });
                } else {
                    holder.more.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return photoMsgList.size();
            }


        };
        // A vertical linear layout shows one topic per row in list order.
        binding.myitemfgRecyclerView.setAdapter(adapter);
        binding.myitemfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void getTopicList() {
        // Snapshot of the page this request asks for. pageNumber can change again before the
        // response arrives, so the success callback uses this copy to decide whether to replace
        // the list.
        final int requestedPage = pageNumber;
        JSONObject object = new JSONObject();
        try {
            // userId is the viewer taken from stored preferences, toUserId is the owner of the
            // listed topics, and current is the page.
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", userid);
            object.put("current", pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MY_TOPIC_LIST, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jObj) {


                // Only a page-1 response clears the list. Any other page is appended after the
                // rows already shown.
                if (requestedPage == 1) {
                    photoMsgList.clear();
                }
                try {
                    // Each element of "list" is turned back into a string and mapped to a Topic by
                    // Gson. A missing "list" key or an unreadable element raises JSONException,
                    // which is rethrown unchecked.
                    JSONArray jsonArray = jObj.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        Object record = jsonArray.get(i);
                        Topic topic = new Gson().fromJson(record.toString(), Topic.class);

                        photoMsgList.add(topic);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Both animations are stopped because the same callback serves refreshes and
                // load-mores.
                if (myfgRefreshLayout != null) {
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }

                // The empty state depends on the whole accumulated list. An empty later page
                // therefore leaves the existing rows visible, and only an empty first result shows
                // the placeholder image and text.
                if (photoMsgList.size() == 0) {
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.topicfg_null_icon);
                    binding.myitemfgNulltv.setText("居然一个话题都没有？！");
                } else {
                    binding.myitemfgNullbg.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failure(String s, String s1) {
                // Undoes the increment made by onLoadMore so the next attempt asks for the same
                // page. For example, a failed request for page 3 returns pageNumber to 2, and the
                // next load-more asks for 3 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (myfgRefreshLayout != null) {
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }
            }
        });


    }

    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        // The first layout passed in is kept; later calls with another layout do not replace it.
        if (myfgRefreshLayout == null) myfgRefreshLayout = refreshLayout;
        pageNumber++;
        getTopicList();
    }

    public void onRefresh(SmartRefreshLayout refreshLayout) {
        if (myfgRefreshLayout == null) myfgRefreshLayout = refreshLayout;
        // The rows stay visible while page 1 loads. The list is cleared only when the response
        // arrives.
        pageNumber = 1;
        getTopicList();
    }

    //话题点赞
    private void topicPraise(Topic item, ImageView praiseiv, TextView praisetv) {

        // Type "1" with an empty topicReplyId addresses the topic itself rather than a reply. The
        // same request is sent for like and unlike; the success callback picks the direction from
        // the topic's isIsLike flag.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type", "1");
            object.put("topicId", item.getId());
            object.put("topicReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.SQUARE_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jObj) {

                // The new count comes from the displayed text, not from the model. For example,
                // "12" on a liked topic becomes "11" with the plain praise icon. The flag is then
                // flipped so the next tap goes the other way. On failure nothing changes.
                int praise = Integer.parseInt(praisetv.getText().toString());
                if (item.isIsLike()) {
                    praiseiv.setImageResource(R.mipmap.recommend_praise_icon);
                    praisetv.setText(praise - 1 + "");

                } else {
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText(praise + 1 + "");
                }
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    //显示底部菜单
    private void showBottomMenu(int itemPosition) {
        // Bottom sheet offering delete or cancel for the row at itemPosition.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View dialogView = View.inflate(getActivity(), R.layout.personal_bottom_menu, null);

        TextView delete = dialogView.findViewById(R.id.personal_menu_delete);
        TextView cancel = dialogView.findViewById(R.id.personal_menu_cancel);

        delete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog opens first, then the sheet closes. The position passes
                // through unchanged to the delete request.
                showDeleteDialog(itemPosition);
                bottomSheetDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    //显示删除对话框
    private void showDeleteDialog(int itemPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_topic, null);
        TextView content = dialogView.findViewById(R.id.dialog_topicdelete_content);
        TextView cancel = dialogView.findViewById(R.id.dialog_topicdelete_cancel);
        TextView ok = dialogView.findViewById(R.id.dialog_topicdelete_ok);

        // The custom view is attached after create. The buttons are wired after show, which works
        // because the views already exist in the inflated layout.
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(dialogView);

        alertDialog.show();
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is sent only after confirmation, and the dialog closes right
                // away without waiting for the response.
                deleteItem(itemPosition);
                alertDialog.dismiss();
            }
        });
    }

    //删除话题
    private void deleteItem(int itemPosition) {
        // Builds the delete request for the topic at itemPosition. A JSONException while filling
        // the body is swallowed, so the request is still sent with whatever fields were set.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // The topic id is read from the list at the moment of deletion, using the position
            // captured when the row was bound.
            object.put("topicId", photoMsgList.get(itemPosition).getId());
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.DELETE_TOPIC, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jObj) {

                // The list is changed first, then the removal is announced, then the remaining
                // rows are rebound. Rebinding refreshes their captured positions and spacer
                // visibility. For example, deleting position 1 of 4 shifts the rows, and the topic
                // now at position 2 becomes last and shows the spacer.
                photoMsgList.remove(itemPosition);
                adapter.notifyItemRemoved(itemPosition);
                // Deleting the last remaining topic shows the same empty state as an empty first
                // page.
                if (photoMsgList.size() == 0) {
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.topicfg_null_icon);
                    binding.myitemfgNulltv.setText("居然一个话题都没有？！");
                }
                adapter.notifyItemRangeChanged(0, photoMsgList.size());
            }

            @Override
            public void failure(String s, String s1) {

            }
        });


    }

    /**
     * Holds the views of one myfg_topic_list_itemview row, looked up once when the row is
     * inflated. onBindViewHolder reuses them on every bind instead of searching the layout again.
     */
    class MyfgPhotoHolder extends RecyclerView.ViewHolder {

        private View bottomView;
        private View bottomLine;
        private TextView likeCount;
        private TextView commentCount;
        private ImageView likeIcon;
        private TextView title;
        private ExpandableTextView content;
        private RoundedImageView photo1;
        private RoundedImageView photo2;
        private TextView photoNum;
        private RelativeLayout photorl;
        private LinearLayout rootView;
        private LinearLayout titlell;
        private ExpandableTextView onlyText;
        private ImageView more;

        public MyfgPhotoHolder(View view) {
            super(view);
            content = view.findViewById(R.id.topicitem_view_etv);
            likeCount = view.findViewById(R.id.topicitem_view_likecount);
            commentCount = view.findViewById(R.id.topicitem_view_commentcount);
            bottomView = view.findViewById(R.id.topicitem_view_bottomview);
            bottomLine = view.findViewById(R.id.topicitem_view_bottomline);
            likeIcon = view.findViewById(R.id.topicitem_view_likeicon);
            title = view.findViewById(R.id.topicitem_view_title);
            photoNum = view.findViewById(R.id.topicitem_view_photonum);
            photorl = view.findViewById(R.id.topicitem_view_photorl);
            photo1 = view.findViewById(R.id.topicitem_view_photo1);
            photo2 = view.findViewById(R.id.topicitem_view_photo2);
            rootView = view.findViewById(R.id.topicitem_view_rootview);
            titlell = view.findViewById(R.id.topicitem_view_titlell);
            onlyText = view.findViewById(R.id.topicitem_view_onlytext);
            more = view.findViewById(R.id.topicitem_view_more);
        }

    }
}
