/*
 * Shows one user's photo posts as a paged, scrolling list: the server returns pages of posts with
 * contentType "1", Gson turns them into Topic objects, and they are stored in photoMsgList, which
 * the RecyclerView adapter reads from. initView builds the adapter and loads page 1. onRefresh
 * resets to page 1 and onLoadMore moves to the next page, and both remember the SmartRefreshLayout
 * so that replies can stop its spinners. Each row can open the post's detail screen, open a photo
 * gallery or toggle a like, and on the viewer's own posts it offers delete through a bottom menu
 * and then a confirm dialog. setUserId has to run before initView, because both the request and
 * the binder read userid.
 */
package com.braberia.dating.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoFragment extends BaseFragment<MyfgItemfgFragmentBinding> {

    /**
     * Owner of the profile being shown; it is sent as toUserId and compared with the logged-in id
     * to decide whether rows offer deletion.
     */
    private String userid;
    /**
     * One-based page to request; page 1 replaces the list and higher pages append to it.
     */
    private int pageNumber = 1;
    /**
     * Posts from every loaded page in server order; the adapter, like toggling and deletion all
     * index into this one list.
     */
    private ArrayList<Topic> photoMsgList = new ArrayList<>();
    private RecyclerView.Adapter<MyfgPhotoHolder> adapter;
    /**
     * Stays null until the first onRefresh or onLoadMore call, so the load started by initView
     * stops no spinner.
     */
    private SmartRefreshLayout myfgRefreshLayout;

    @Override
    public void initView() {
        // The adapter has to exist before the fetch, because the success callback calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        getPhotoList();
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<MyfgPhotoHolder>() {
            @NonNull
            @Override
            public MyfgPhotoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myfg_pva_list_itemview, viewGroup, false);
                return new MyfgPhotoHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyfgPhotoHolder holder, int i) {
                // Position at bind time; the more-menu listener captures it, so later removals
                // must rebind the rows to keep it current.
                int tempPosition = i;

                Topic topic = photoMsgList.get(tempPosition);

                holder.likeCount.setText(topic.getLikeCount());
                holder.commentCount.setText(topic.getCommentCount());
                holder.content.setContent(topic.getContent());
                // Tapping the expand or contract control opens the detail screen for this post's
                // id, the same as tapping the row.
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType mStatusType) {
                        Intent intent = new Intent(getActivity(), TopicDetailAty.class);
                        intent.putExtra("momentId", topic.getId());
                        startActivity(intent);
                    }
                }, false);

                // Both branches set visibility because a recycled holder may still show the grid
                // from an earlier post.
                if (topic.getContentLink().size() == 0) {
                    holder.photoGv.setVisibility(View.GONE);
                } else {
                    holder.photoGv.setVisibility(View.VISIBLE);
                    setPhotoGV(topic.getContentLink(), holder.photoGv);
                }

                // Only the final row shows bottomView; with five posts that is position 4.
                if (tempPosition == photoMsgList.size()-1) {
                    holder.bottomView.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomView.setVisibility(View.GONE);
                }

                // The icon follows the cached isIsLike flag, which praise flips after the server
                // accepts the request.
                if (topic.isIsLike()) {
                    holder.likeIv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.likeIv.setImageResource(R.mipmap.recommend_praise_icon);
                }

                // The count text and the heart both send the same like request.
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        praise(topic, holder.likeIv, holder.likeCount);
                    }
                });

                holder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        praise(topic, holder.likeIv, holder.likeCount);
                    }
                });

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), TopicDetailAty.class);
                        intent.putExtra("momentId", topic.getId());
                        startActivity(intent);
                    }
                });

                // The delete menu is only offered on the user's own posts
                if (userid.equals(SPUtils.getUserId())) {
                    // The else branch hides the button again, since this holder may have been used
                    // for one of the viewer's own posts before.
                    holder.more.setVisibility(View.VISIBLE);
                    holder.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

        binding.myitemfgRecyclerView.setAdapter(adapter);
        binding.myitemfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The request carries the viewer's id, the profile owner's id, contentType "1" and the current
     * page number.
     */
    private void getPhotoList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", userid);
            jsonObject.put("contentType", "1");
            jsonObject.put("current", pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MY_MSG_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Clearing only on page 1 lets a refresh replace the list while load-more appends;
                // after pages 1 to 3, a refresh keeps just the new page 1.
                if (pageNumber == 1) {
                    photoMsgList.clear();
                }
                try {
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is turned back into a JSON string and parsed by Gson
                        // into a Topic.
                        photoMsgList.add(new Gson().fromJson(array.get(i).toString(), Topic.class));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The check is needed because the first load comes from initView, before any
                // gesture has supplied a layout.
                if (myfgRefreshLayout != null) {
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }

                // The empty placeholder appears when the whole list is empty after this reply, for
                // example when page 1 returns no items.
                if (photoMsgList.size() == 0) {
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.photofg_null_icon);
                    binding.myitemfgNulltv.setText("还没有发布照片哦！");
                } else {
                    binding.myitemfgNullbg.setVisibility(View.GONE);
                }

                // All rows are rebound, which also moves bottomView from the old last row to the
                // new one.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failed later page is not shown, so step back so that the next load asks for
                // it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // Both spinners are stopped whichever action started the request, so neither keeps
                // spinning after an error.
                if (myfgRefreshLayout != null) {
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Holds one row's view references from myfg_pva_list_itemview so that binding skips repeated
     * findViewById lookups.
     */
    class MyfgPhotoHolder extends RecyclerView.ViewHolder {
        private ExpandableTextView content;
        private XMGridView photoGv;
        private TextView likeCount;
        private ImageView likeIv;
        private TextView commentCount;
        private View bottomView;
        private View bottomLine;
        private View rootView;
        private ImageView more;
        public MyfgPhotoHolder(@NonNull View view) {
            super(view);
            content = view.findViewById(R.id.pvaitem_view_etv);
            photoGv = view.findViewById(R.id.pvaitem_view_photogv);
            likeCount = view.findViewById(R.id.pvaitem_view_likecount);
            likeIv = view.findViewById(R.id.pvaitem_view_likeiv);
            commentCount = view.findViewById(R.id.pvaitem_view_commentcount);
            bottomView = view.findViewById(R.id.pvaitem_view_bottomview);
            bottomLine = view.findViewById(R.id.pvaitem_view_bottomline);
            rootView = view.findViewById(R.id.pvaitem_view_rootview);
            more = view.findViewById(R.id.pvaitem_view_more);
        }
    }

    /**
     * The page moves forward before the request; if the request fails it moves back, so a failed
     * page 3 leaves pageNumber at 2.
     */
    public void onLoadMore(@NonNull SmartRefreshLayout refreshLayout) {
        if (myfgRefreshLayout == null) {
            myfgRefreshLayout = refreshLayout;
        }
        pageNumber++;
        getPhotoList();
    }

    public void onRefresh(@NonNull SmartRefreshLayout refreshLayout) {
        if (myfgRefreshLayout == null) {
            myfgRefreshLayout = refreshLayout;
        }
        // Going back to page 1 makes the success callback clear the list before adding the fresh
        // results.
        pageNumber = 1;
        getPhotoList();
    }

    /**
     * The same request body is sent for liking and unliking; only the local isIsLike flag decides
     * which way the display changes.
     */
    private void praise(Topic topic, ImageView praiseiv, TextView praisetv) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", topic.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // The new count is taken from the text currently shown, which must parse as an
                // int; "12" with isIsLike false becomes "13" with the lit heart.
                int praiseCount = Integer.parseInt(praisetv.getText().toString());
                if (topic.isIsLike()) {
                    praiseiv.setImageResource(R.mipmap.recommend_praise_icon);
                    praisetv.setText((praiseCount - 1) + "");
                } else {
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText((praiseCount + 1) + "");
                }

                // The flag is flipped only after the display update, so the next success moves the
                // count the other way.
                topic.setIsLike(!topic.isIsLike());

            }
            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    private void setPhotoGV(ArrayList<String> photoList, XMGridView gvPhoto) {
        // One photo: single column; two or four: 2x grid; otherwise three columns
        if (photoList.size() == 1) {
            gvPhoto.setNumColumns(1);
        } else if (photoList.size() == 2 || photoList.size() == 4) {
            gvPhoto.setNumColumns(2);
        } else {
            gvPhoto.setNumColumns(3);
        }
        // The grid adapter reads the list passed in, so each row's grid shows only that post's
        // photos.
        gvPhoto.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View view1 = View.inflate(getActivity(), R.layout.topic_photo_gvitem, null);
                RoundedImageView ivPhoto = view1.findViewById(R.id.topicphoto_gvitem_iv);
                // The full screen width in pixels, taken from system display metrics, is the base
                // for the grid cell sizes.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams1 = ivPhoto.getLayoutParams();
                if (photoList.size() == 1) {
                    // A single photo is a fixed 206dp square.
                    layoutParams1.height = Utils.dip2px(getActivity(), 206);
                } else if (photoList.size() == 2 || photoList.size() == 4) {
                    // With two or four photos, on a 1080 px screen at density 3, 64dp is 192 px,
                    // so each cell is (1080 - 192) / 2 = 444 px.
                    layoutParams1.height = (screenWidth - Utils.dip2px(getActivity(), 64)) / 2;
                } else {
                    // With three columns, 68dp is 204 px at density 3, so each cell is (1080 -
                    // 204) / 3 = 292 px.
                    layoutParams1.height = (screenWidth - Utils.dip2px(getActivity(), 68)) / 3;
                }
                // Width copies height, so every cell is square.
                layoutParams1.width = layoutParams1.height;
                ivPhoto.setLayoutParams(layoutParams1);

                // Glide loads each entry of the list asynchronously into the cell's rounded image
                // view.
                Glide.with(getActivity()).load(photoList.get(i)).into(ivPhoto);

                return view1;
            }
        });

        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The gallery receives the whole photo list and the tapped index, so it can open
                // on that photo.
                Intent intent = new Intent(getActivity(), GalleryAty.class);
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", i);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a bottom sheet with Delete and Cancel for the post at the given adapter position.
     */
    private void showBottomMenu(int tempPosition) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = View.inflate(getActivity(), R.layout.personal_bottom_menu, null);

        TextView delete = view.findViewById(R.id.personal_menu_delete);
        TextView cancel = view.findViewById(R.id.personal_menu_cancel);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete opens the confirmation dialog, then closes the sheet; the item is not
                // removed until the dialog is confirmed.
                showDeleteDialog(tempPosition);
                bottomSheetDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * The layout is attached after create and the listeners after show; both listeners close over
     * the same dialog so they can dismiss it.
     */
    private void showDeleteDialog(int tempPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_topic, null);

        TextView cancel = view.findViewById(R.id.dialog_topicdelete_cancel);
        TextView ok = view.findViewById(R.id.dialog_topicdelete_ok);

        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteItem(tempPosition);
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up the post by position when the user confirms, and removes it locally only after the
     * server reports success.
     */
    private void deleteItem(int tempPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // The id is read at this moment, so tempPosition must still match the list, which the
            // range rebind in the success callback keeps true.
            jsonObject.put("momentId", photoMsgList.get(tempPosition).getId());
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.DELETE_PVA, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Removal happens only on success, so a failed delete leaves the list and the
                // screen unchanged.
                photoMsgList.remove(tempPosition);
                adapter.notifyItemRemoved(tempPosition);
                // Rebinding the remaining rows refreshes their captured positions; deleting
                // position 1 of 4 shifts the old rows 2 and 3 to positions 1 and 2.
                adapter.notifyItemRangeChanged(0, photoMsgList.size());
                // Deleting the last post shows the same empty placeholder as an empty first page.
                if (photoMsgList.size() == 0) {
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.photofg_null_icon);
                    binding.myitemfgNulltv.setText("还没有发布照片哦！");
                }
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }
}
