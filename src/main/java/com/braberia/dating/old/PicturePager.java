/*
 * Builds a vertically paged feed of picture posts from a JSON POST endpoint, with pull-to-refresh
 * and automatic loading of the next batch. getPictureView inflates the layout, wires the outer
 * pager and the refresh layout, then requests the first batch into the shared users list that the
 * outer adapter reads. Each post page holds an inner picture pager and a row of indicator bars.
 * startPictureLooper attaches to whichever page is current, rebuilds its indicators and starts a
 * timer that auto-advances its pictures. setPagerState lets the host start or stop that timer, and
 * likes are posted separately and adjust the shown count on success.
 */
package com.braberia.dating.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.model.SquareItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicturePager {

    private ViewPager2 vp;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView.Adapter<PicPagerHolder> adapter;
    /**
     * Paging cursor copied from each successful response's "time" field; empty until the first
     * response, and sent only with load-more requests.
     */
    private String time = "";
    /**
     * Backing list for the outer adapter: cleared on a successful refresh and appended on
     * load-more, so adapter positions index straight into it.
     */
    private ArrayList<SquareItem> users = new ArrayList<>();
    private Context context;
    /**
     * At most one timer exists; it is replaced whenever the looper moves to another page and
     * dropped when the pager is hidden.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Guards load-more so the page-change trigger cannot start overlapping requests; refresh
     * requests neither check nor set it.
     */
    private boolean isLoadingMore = false;
    /**
     * The inner pager that currently carries loopPicCallback, kept so the callback can be
     * unregistered before it moves to another page's pager.
     */
    private ViewPager2 loopPicVp;
    private ViewPager2.OnPageChangeCallback loopPicCallback;
    /**
     * Index of the picture shown on the current page, shared by the indicator adapter (which bar
     * is white) and the timer task (which picture comes next).
     */
    private int indicatorPosition = 0;

    public PicturePager(Context context) {
        this.context = context;
    }

    /**
     * Must run before anything else here, since it assigns vp and refreshLayout, which every other
     * method dereferences; the adapter is set before the first request so its response has
     * something to notify.
     */
    public View getPictureView() {
        View view = View.inflate(context, R.layout.picture_pager, null);
        vp = view.findViewById(R.id.picturepager_vp);
        refreshLayout = view.findViewById(R.id.picturepager_refreshLayout);
        initVp();
        setRefreshLayout();
        getUserList(true);
        return view;
    }

    private void setRefreshLayout() {
        // The layout's own load-more gesture is disabled; further batches are requested from the
        // page-change callback instead, though the listener below stays registered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                getUserList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                getUserList(false);
            }
        });
    }

    private void initVp() {
        adapter = new RecyclerView.Adapter<PicPagerHolder>() {
            @NonNull @Override public PicPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picturepager_listitem, parent, false);
                return new PicPagerHolder(view);
            }

            // Listeners and the inner adapter are rebuilt on every bind, each capturing this
            // position's user, so a recycled holder never acts on the post it showed before.
            @Override public void onBindViewHolder(@NonNull PicPagerHolder holder, int position) {
                SquareItem user = users.get(position);
                Glide.with(context).load(user.getImage()).circleCrop().into(holder.headPic);
                holder.nickName.setText(user.getNickname());
                holder.loveNumber.setText(user.getLikeCount());
                holder.replyNumber.setText(user.getCommentCount());
                holder.loveIcon.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        clickPraise(user, holder.loveIcon, holder.loveNumber);
                    }
                });
                holder.replyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Intent intent = new Intent(context, TopicDetailAty.class);
                        intent.putExtra("momentId", user.getId());
                        context.startActivity(intent);
                    }
                });
                // The inner adapter shows one page per content link; the indicator row for these
                // pictures is not filled here but in startPictureLooper, and only for the current
                // page.
                holder.picVp.setAdapter(new RecyclerView.Adapter<PicPagerPicHolder>() {
                    @NonNull @Override public PicPagerPicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picpager_picvp_item, parent, false);
                        return new PicPagerPicHolder(view);
                    }

                    @Override public void onBindViewHolder(@NonNull PicPagerPicHolder holder, int position) {
                        Glide.with(context).load(user.getContentLink().get(position)).into(holder.picture);
                    }

                    @Override public int getItemCount() {
                        return user.getContentLink().size();
                    }
                });
                holder.content.setContent(user.getContent());
                holder.content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType statusType) {
                        Intent intent = new Intent(context, TopicDetailAty.class);
                        intent.putExtra("momentId", user.getId());
                        context.startActivity(intent);
                    }
                }, false);
            }

            @Override public int getItemCount() {
                return users.size();
            }
        };
        vp.setOffscreenPageLimit(2);
        vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vp.setAdapter(adapter);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every selection restarts the looper on the newly current page, which also
                // cancels the previous page's timer. For example, with 10 posts, selecting
                // position 8 requests the next batch, and isLoadingMore stops repeated selections
                // from doing it twice.
                startPictureLooper();
                // Load the next page when the second-to-last item is reached
                if ((users.size() - 2) == position) {
                    getUserList(false);
                }
            }
        });
    }

    /**
     * Does nothing when there are no posts or when the current page's view cannot be found yet.
     */
    private void startPictureLooper() {
        if (users.size() == 0) {
            return;
        }
        // This list is captured by the indicator adapter and the timer task below, so both work on
        // the post that was current when this ran.
        ArrayList<String> picUrls = users.get(vp.getCurrentItem()).getContentLink();
        // ViewPager2's first child is its internal RecyclerView; the current page's item view is
        // found through that RecyclerView's layout manager.
        RecyclerView rv = (RecyclerView) vp.getChildAt(0);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        View view = rv.getLayoutManager().findViewByPosition(vp.getCurrentItem());
        // The page may not be laid out yet, for example right after new data arrives, which is why
        // the refresh path calls this after a short delay.
        if (view == null) {
            return;
        }
        ViewPager2 picVp = view.findViewById(R.id.picturepager_picvp);
        RecyclerView indicatorRv = view.findViewById(R.id.picturepager_item_rv);
        // Each start resets to the first picture and the first highlighted bar.
        indicatorPosition = 0;
        picVp.setCurrentItem(0);
        // A single picture hides the indicator row while keeping its space, and further down it
        // gets no timer.
        if (picUrls.size() == 1) {
            indicatorRv.setVisibility(View.INVISIBLE);
        } else {
            indicatorRv.setVisibility(View.VISIBLE);
        }
        RecyclerView.Adapter indicatorAdapter = new RecyclerView.Adapter<PicPagerIndicatorHolder>() {
            @NonNull @Override public PicPagerIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.picpager_indicator_item, parent, false);
                return new PicPagerIndicatorHolder(view);
            }

            @Override public void onBindViewHolder(@NonNull PicPagerIndicatorHolder holder, int position) {
                // Only the last bar hides its trailing spacer, so spacers sit between bars and not
                // after them.
                if ((picUrls.size() - 1) == position) {
                    holder.spaceView.setVisibility(View.GONE);
                } else {
                    holder.spaceView.setVisibility(View.VISIBLE);
                }
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = holder.indicaotrView.getLayoutParams();
                // Screen width minus two 15 margins and a 4 gap between each pair of bars, split
                // evenly. For 3 pictures, 15*2 + 2*4 = 38 is passed to Utils.dip2px; if that gives
                // 114 on a 1080-pixel screen, each bar is (1080 - 114) / 3 = 322 pixels.
                params.width = (screenWidth - Utils.dip2px(context, 15 * 2 + (picUrls.size() - 1) * 4)) / picUrls.size();
                holder.indicaotrView.setLayoutParams(params);
                if (position == indicatorPosition) {
                    holder.indicaotrView.setBackgroundResource(R.drawable.picpager_indicator_white);
                } else {
                    holder.indicaotrView.setBackgroundResource(R.drawable.picpager_indicator_gray);
                }
            }

            @Override public int getItemCount() {
                return picUrls.size();
            }
        };
        indicatorRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorRv.setAdapter(indicatorAdapter);
        // Detaching from the previous page's pager stops a stale callback from overwriting
        // indicatorPosition with that page's picture index.
        if (loopPicVp != null && loopPicCallback != null) {
            loopPicVp.unregisterOnPageChangeCallback(loopPicCallback);
        }
        loopPicCallback = new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Manual swipes also update this shared index, so auto-advance continues from the
                // picture the user chose.
                indicatorPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }
        };
        picVp.registerOnPageChangeCallback(loopPicCallback);
        loopPicVp = picVp;

        // Only one timer may drive the pictures; the previous page's timer is cancelled before
        // any new one starts.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            timerTask = null;
        }
        if (picUrls.size() != 1) {
            timer = new Timer();
            // Advance to the next picture every 3 seconds, wrapping to the first
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With 3 pictures, index 2 wraps to 0; otherwise 0 goes to 1 and 1
                            // goes to 2.
                            if ((picUrls.size() - 1) == indicatorPosition) {
                                picVp.setCurrentItem(0, true);
                            } else {
                                picVp.setCurrentItem((indicatorPosition + 1), true);
                            }
                        }
                    });
                }
            };
            // The first advance comes 3 seconds after start, then every 3 seconds.
            timer.schedule(timerTask, 3 * 1000, 3 * 1000);
        }
    }

    private void getUserList(boolean isRefresh) {
        // Only load-more is guarded and flagged; a refresh always goes ahead.
        if (!isRefresh) {
            if (isLoadingMore) {
                return;
            }
            isLoadingMore = true;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("type", "1");
            // A refresh sends no cursor, while load-more sends the one from the last response.
            if (!isRefresh) {
                json.put("time", time);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.RECOMMEND_PVA_LIST, json.toString(), isRefresh, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject jso) {
                // The list is cleared only once a refresh succeeds, so a failed refresh keeps the
                // posts already shown.
                if (isRefresh) {
                    users.clear();
                }
                try {
                    // Every response, refresh included, overwrites the cursor, so the next
                    // load-more continues after the latest batch.
                    time = jso.getString("time");
                    JSONArray list = jso.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        // Each list element is turned back into a JSON string and parsed on its
                        // own by Gson.
                        SquareItem item = new Gson().fromJson(list.get(i).toString(), SquareItem.class);
                        users.add(item);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                if (isRefresh) {
                    // The 50 ms delay lets the pager lay out pages after the notify below; without
                    // it, startPictureLooper could find no current page view and return early.
                    vp.postDelayed(new Runnable() {
                        @Override public void run() {
                            startPictureLooper();
                        }
                    }, 50);
                }
                adapter.notifyDataSetChanged();
                if (!isRefresh) {
                    isLoadingMore = false;
                }
                // Both finish calls run for either request type, so whichever indicator is active
                // gets closed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
                // Clearing the guard lets the next page-change trigger retry; the list and cursor
                // are left as they were.
                if (!isRefresh) {
                    isLoadingMore = false;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The new count is worked out from the displayed text, not from the response, so that text
     * must parse as an integer. For example, "5" with isLike false becomes "6", and the flag flips
     * to true; a failure changes nothing.
     */
    private void clickPraise(SquareItem user, ImageView view, TextView praisetv) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("type", "1");
            json.put("momentId", user.getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override public void success(String response, JSONObject jso) {
                int countValue = Integer.parseInt(praisetv.getText().toString());
                if (user.isIsLike()) {
                    countValue -= 1;
                    praisetv.setText(countValue + "");
                } else {
                    countValue += 1;
                    praisetv.setText(countValue + "");
                }
                user.setIsLike(!user.isIsLike());
            }

            @Override public void failure(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Showing restarts the looper on the current page, rebuilding its indicators and timer; hiding
     * only cancels the timer and leaves the page callback registered.
     */
    public void setPagerState(boolean isVisible) {
        if (isVisible) {
            startPictureLooper();
        } else if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            timerTask = null;
        }
    }

    /**
     * The indicator and picture pager ids here are the same ones startPictureLooper looks up on
     * the current page's view.
     */
    class PicPagerHolder extends RecyclerView.ViewHolder {
        private ImageView headPic;
        private TextView nickName;
        private ExpandableTextView content;
        private ImageView loveIcon;
        private TextView loveNumber;
        private ImageView replyIcon;
        private TextView replyNumber;
        private RecyclerView indicator;
        private ViewPager2 picVp;

        public PicPagerHolder(@NonNull View itemView) {
            super(itemView);
            headPic = itemView.findViewById(R.id.picturepager_item_headpic);
            nickName = itemView.findViewById(R.id.picturepager_item_nickname);
            content = itemView.findViewById(R.id.picturepager_item_content);
            loveIcon = itemView.findViewById(R.id.picturepager_item_loveicon);
            loveNumber = itemView.findViewById(R.id.picturepager_item_lovenumber);
            replyIcon = itemView.findViewById(R.id.picturepager_item_replyicon);
            replyNumber = itemView.findViewById(R.id.picturepager_item_replynumber);
            indicator = itemView.findViewById(R.id.picturepager_item_rv);
            picVp = itemView.findViewById(R.id.picturepager_picvp);
        }
    }

    class PicPagerIndicatorHolder extends RecyclerView.ViewHolder {
        private View indicaotrView;
        private View spaceView;

        public PicPagerIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            indicaotrView = itemView.findViewById(R.id.picpager_indiitem_indi);
            spaceView = itemView.findViewById(R.id.picpager_indiitem_space);
        }
    }

    class PicPagerPicHolder extends RecyclerView.ViewHolder {
        private ImageView picture;

        public PicPagerPicHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picpager_picvpitem_pic);
        }
    }

}
