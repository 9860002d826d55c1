/*
 * Shows a paged list of replies to one square topic, chosen by the "titleId" and "title" intent
 * extras. initViews wires the status bar spacing, the scroll-driven title bar and the buttons,
 * then builds the adapter before fetching the first page. getReplyList posts a page request, and
 * its success callback fills the shared replies list: it clears the list on page 1 and otherwise
 * appends. It then notifies the RecyclerView adapter, whose getItemCount reads that same list.
 * pageNumber is shared by refresh, load-more and the failure rollback. Tapping a like control
 * calls topicPraise, which flips that row's like state only after the server accepts.
 */
package com.braberia.dating.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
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
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SquarelistAtyBinding;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.TopicReply;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.ui.XMGridView;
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

public class SquareListAty extends BaseActivity<SquarelistAtyBinding> {
    /**
     * Page index sent as "current". Pull-to-refresh resets it to 1 and load-more increments it. A
     * failure decrements it when it is above 1, so a failed load-more asks for the same page again
     * next time.
     */
    private int pageNumber = 1;
    /**
     * Scroll offset in pixels, converted from 100dp in setScrollView, at which the title bar
     * switches from transparent to opaque.
     */
    private int showTitlebarDistance = 0;
    /**
     * Backing data for the adapter. getReplyList mutates it and then calls notifyDataSetChanged,
     * which keeps getItemCount and the bound rows in step.
     */
    private ArrayList<TopicReply> replies = new ArrayList<TopicReply>();
    private String titleId;
    private String title;
    /**
     * Created in setAdapter and used by getReplyList's success callback, so setAdapter has to run
     * before the first reply request is sent.
     */
    private RecyclerView.Adapter<SquareDetailHolder> adapter;

    @Override
    protected void initViews() {
        // Makes the status bar translucent so content can draw under it; setStatusbarHeight then
        // fills that area with a placeholder view.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setStatusbarHeight();
        setScrollView();

        binding.squarelistatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These two extras identify the topic. titleId is sent with every page request and title
        // is shown in the header.
        titleId = getIntent().getStringExtra("titleId");
        title = getIntent().getStringExtra("title");
        binding.squarelistatyTopicTitle.setText(title);

        // The answer button passes the same topic id and title to SendTopicAty, but under the keys
        // "topicid" and "topictitle".
        binding.squarelistatyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SquareListAty.this, SendTopicAty.class);
                i.putExtra("topicid", titleId);
                i.putExtra("topictitle", title);
                startActivity(i);
            }
        });
        // The adapter and its refresh listeners must exist before getReplyList, because the
        // success callback calls adapter.notifyDataSetChanged().
        setAdapter();
        getReplyList();
    }

    /**
     * 设置状态栏的高度
     */
    private void setStatusbarHeight() {
        // Sizes the placeholder view to the status bar height so the layout below it starts under
        // the system icons once the bar is translucent.
        ViewGroup.LayoutParams params = binding.squarelistatyStatusbar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.squarelistatyStatusbar.setLayoutParams(params);
    }

    /**
     * 根据滚动距离显示或隐藏标题栏
     */
    private void setScrollView() {
        // mutate() gives this background its own drawable state, so the alpha changes below do not
        // leak to other views sharing the same drawable. It starts fully transparent.
        binding.squarelistatyTitlebarll.getBackground().mutate().setAlpha(0);
        showTitlebarDistance = Utils.dip2px(this, 100);//滑动
        binding.squarelistatyScrollview.setOnScrollListener(new ScrollDistanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // A hard switch, not a fade. Below the threshold the bar is transparent and both
                // title views are gone; at or past it the bar is fully opaque and the title shows.
                if (scrollY < showTitlebarDistance) {
                    binding.squarelistatyTitlebarll.getBackground().setAlpha(0);
                    binding.squarelistatyTitlename.setVisibility(View.GONE);
                    binding.squarelistatyTitlenamebg.setVisibility(View.GONE);
                } else {
                    binding.squarelistatyTitlebarll.getBackground().setAlpha(255);
                    binding.squarelistatyTitlename.setVisibility(View.VISIBLE);
                    binding.squarelistatyTitlenamebg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setAdapter() {
        binding.squarelistatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the old replies before
                // adding the fresh ones.
                pageNumber = 1;
                getReplyList();
            }
        });
        binding.squarelistatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; the failure callback undoes it.
                pageNumber++;
                getReplyList();
            }
        });
        adapter = new RecyclerView.Adapter<SquareDetailHolder>() {
            @NonNull
            @Override
            public SquareDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflating with a null root drops the item layout's own root layout_ attributes,
                // so RecyclerView assigns default layout params to the row.
                @SuppressLint("ResourceType") View view = View.inflate(SquareListAty.this, R.layout.squaredetail_item_view, null);
                return new SquareDetailHolder(view);
            }

            @Override
            public void onBindViewHolder(SquareDetailHolder holder, int position) {
                // This item is captured by every listener set below. Because each listener is
                // replaced on every bind, a recycled holder always acts on the row it currently
                // shows.
                TopicReply topicReply = replies.get(position);
                Glide.with(SquareListAty.this).load(topicReply.getImage()).circleCrop().into(holder.headPic);
                holder.nickName.setText(topicReply.getNickname());
                holder.content.setContent(topicReply.getContent());
                // Tapping the expand/contract control opens SquareDetailAty for this reply's id
                // instead of toggling in place.
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType status) {
                        Intent i = new Intent(SquareListAty.this, SquareDetailAty.class);
                        i.putExtra("topicId", topicReply.getId());
                        startActivity(i);
                    }
                }, false);
                holder.ageCity.setText(topicReply.getAge() + " " + topicReply.getCity());
                // topicPraise later parses this text with Integer.parseInt, so the like count must
                // be shown as a plain integer string.
                holder.likeCount.setText(topicReply.getLikeCount());

                // The spacer below the content is 12dp when a photo grid is shown and 8dp when it
                // is hidden.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.spaceView.getLayoutParams();
                //设置图片gv
                if (topicReply.getContentLink() != null && topicReply.getContentLink().size() > 0) {
                    holder.photoGv.setVisibility(View.VISIBLE);
                    setPhotoGV(topicReply.getContentLink(), holder.photoGv);
                    layoutParams.height = Utils.dip2px(SquareListAty.this, 12);
                } else {
                    holder.photoGv.setVisibility(View.GONE);
                    layoutParams.height = Utils.dip2px(SquareListAty.this, 8);
                }
                holder.spaceView.setLayoutParams(layoutParams);

                //点赞
                if (topicReply.isIsLike()) {
                    holder.likeIv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.likeIv.setImageResource(R.mipmap.recommend_praise_icon);
                }
                // The count text and the heart icon both trigger the same like toggle for this
                // row.
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicPraise(topicReply, holder.likeIv, holder.likeCount);
                    }
                });
                holder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicPraise(topicReply, holder.likeIv, holder.likeCount);
                    }
                });
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The profile opens only when the author's gender differs from the
                        // logged-in user's and the author is not the user. Otherwise the tap does
                        // nothing.
                        if (topicReply.getGender() != SPUtils.getUserInfo().getGender()) {
                            if (!topicReply.getUserId().equals(SPUtils.getUserId())) {
                                Intent intent = new Intent(SquareListAty.this, UserHomeAty.class);
                                intent.putExtra("userId", topicReply.getUserId());
                                startActivity(intent);
                            }
                        }
                    }
                });
                holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SquareListAty.this, ReportAty.class);
                        intent.putExtra("reportUserId", topicReply.getUserId());
                        startActivity(intent);
                    }
                });
                // A tap on an empty part of the photo grid opens the detail screen, just like
                // tapping the row itself.
                holder.photoGv.setOnTouchBlankPositionListener(new XMGridView.OnTouchBlankPositionListener() {
                    @Override
                    public void onTouchBlank(MotionEvent event) {
                        Intent i = new Intent(SquareListAty.this, SquareDetailAty.class);
                        i.putExtra("topicId", topicReply.getId());
                        startActivity(i);
                    }
                });
                holder.rootll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SquareListAty.this, SquareDetailAty.class);
                        i.putExtra("topicId", topicReply.getId());
                        startActivity(i);
                    }
                });
                // The bottom view shows only on the last row. With 5 replies only position 4 shows
                // it, and recycling resets it to GONE elsewhere.
                if (replies.size() - 1 == position) {
                    holder.bottomView.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        };
        binding.squarelistatyRecyclerView.setAdapter(adapter);
        binding.squarelistatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    class SquareDetailHolder extends RecyclerView.ViewHolder {
        private ImageView headPic;
        private TextView nickName;
        private TextView ageCity;
        private ExpandableTextView content;
        private XMGridView photoGv;
        private TextView likeCount;
        private View bottomView;
        private LinearLayout rootll;
        private ImageView likeIv;
        private ImageView reportIcon;
        private View spaceView;

        public SquareDetailHolder(View view) {
            super(view);
            headPic = view.findViewById(R.id.squaredetailitem_headpic);
            nickName = view.findViewById(R.id.squaredetailitem_nickname);
            ageCity = view.findViewById(R.id.squaredetailitem_age_city);
            content = view.findViewById(R.id.squaredetailitem_etv);
            photoGv = view.findViewById(R.id.squaredetailitem_photogv);
            likeCount = view.findViewById(R.id.squaredetailitem_likecount);
            likeIv = view.findViewById(R.id.squaredetailitem_likeiv);
            bottomView = view.findViewById(R.id.squaredetailitem_bottomview);
            reportIcon = view.findViewById(R.id.squaredetailitem_report);
            rootll = view.findViewById(R.id.squaredetailitem_rootll);
            spaceView = view.findViewById(R.id.squaredetailitem_sapceview);
        }
    }

    /**
     * Column choice: 1 photo uses 1 column, 2 or 4 photos use 2 columns (4 forms a 2×2 grid), and
     * 3, 5 or more use 3 columns. getView below sizes the cells to match.
     */
    private void setPhotoGV(ArrayList<String> photoList, XMGridView photoGv) {
        if (photoList.size() == 1) {
            photoGv.setNumColumns(1);
        } else if (photoList.size() == 2 || photoList.size() == 4) {
            photoGv.setNumColumns(2);
        } else {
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
                // Each call inflates a new item view and sizes its image as a square from the full
                // screen width, using the same branches as the column choice.
                @SuppressLint("ResourceType") View itemView = View.inflate(SquareListAty.this, R.layout.topic_photo_gvitem, null);
                RoundedImageView photoIv = itemView.findViewById(R.id.topicphoto_gvitem_iv);
                // The full physical screen width in pixels, independent of this grid's measured
                // width.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                if (photoList.size() == 1) {
                    ViewGroup.LayoutParams layoutParams = photoIv.getLayoutParams();
                    // A single photo is a fixed 206dp square, not sized from the screen width.
                    layoutParams.height = Utils.dip2px(SquareListAty.this, 206);
                    layoutParams.width = layoutParams.height;
                    photoIv.setLayoutParams(layoutParams);
                } else if (photoList.size() == 2 || photoList.size() == 4) {
                    ViewGroup.LayoutParams layoutParams = photoIv.getLayoutParams();
                    // Two columns share the width left after a 34dp margin. For example, on a
                    // 1080px screen where 34dp converts to 102px, each cell is (1080-102)/2 =
                    // 489px.
                    layoutParams.height = (width - Utils.dip2px(SquareListAty.this, 34)) / 2;
                    layoutParams.width = layoutParams.height;
                    photoIv.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = photoIv.getLayoutParams();
                    // Three columns share the width left after a 38dp margin, with integer
                    // division dropping any remainder pixels.
                    layoutParams.height = (width - Utils.dip2px(SquareListAty.this, 38)) / 3;
                    layoutParams.width = layoutParams.height;
                    photoIv.setLayoutParams(layoutParams);
                }
                Glide.with(SquareListAty.this).load(photoList.get(position)).into(photoIv);
                return itemView;
            }
        });
        // The gallery receives the whole photo list plus the tapped index, so it can open at that
        // photo.
        photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SquareListAty.this, GalleryAty.class);
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });
    }

    private void getReplyList() {
        // The request body carries the user id, the topic id and the page number, which is sent as
        // a string.
        JSONObject map = new JSONObject();
        try {
            map.put("userId", SPUtils.getUserId());
            map.put("titleId", titleId);
            map.put("current", "" + pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_TITLE_REPLY, map.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String str, JSONObject data) {
                // Page 1 replaces the list and later pages append. A failed refresh never reaches
                // this point, so the old rows stay.
                if (pageNumber == 1) {
                    replies.clear();
                }
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each array element is re-serialised to a string and parsed into a
                        // TopicReply. A JSONException here is rethrown unchecked.
                        replies.add(new Gson().fromJson(list.get(i).toString(), TopicReply.class));
                    }
                    // The header counts come from the server keys "commontCount" and "likeCount",
                    // spelled as the response uses them.
                    binding.squarelistatyTopicDiscussNum.setText(data.getString("commontCount") + "条评论 · " + data.getString("likeCount") + "条点赞");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Both finish calls run, so whichever gesture (refresh or load-more) started the
                // request stops its indicator.
                binding.squarelistatyRefreshLayout.finishRefresh();
                binding.squarelistatyRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String errorMsg) {
                // Rolls back the load-more increment so the page is not skipped. Page 1 is left as
                // it is.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                binding.squarelistatyRefreshLayout.finishRefresh();
                binding.squarelistatyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 点赞
     */
    private void topicPraise(TopicReply item, ImageView praiseiv, TextView praisetv) {
        // The like request sends type "1", this reply's id as topicId and an empty topicReplyId.
        JSONObject map = new JSONObject();
        try {
            map.put("userId", SPUtils.getUserId());
            map.put("type", "1");
            map.put("topicId", item.getId());
            map.put("topicReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SQUARE_PRAISE, map.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject data1) {
                // The new count is derived from the displayed text, not from the model.
                // Integer.parseInt throws NumberFormatException if that text is not an integer.
                int count = Integer.parseInt(praisetv.getText().toString());
                // The branch reads the flag before it is flipped. For example, "7" shown while
                // liked becomes "6" with the plain icon, then isIsLike turns false.
                if (item.isIsLike()) {//如果是取消点赞
                    praiseiv.setImageResource(R.mipmap.recommend_praise_icon);
                    praisetv.setText(--count + "");
                } else {
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText(++count + "");
                }
                item.setIsLike(!item.isIsLike());
            }

            // On failure the icon, count text and like flag all stay unchanged.
            @Override
            public void failure(String code, String errorMsg) {
            }
        });
    }
}
