/*
 * Shows one feed of posts in a two-column grid, loaded from the endpoint passed in as an argument,
 * with pull-to-refresh and load-more paging that resumes from the time of the last loaded post.
 * The endpoint also decides the extra header: the news feed gets a top-three hot topic list, and
 * the city feed gets a horizontal strip of promoted users with a paid flow to promote oneself.
 * Every request goes through XMHTTP.jsonPost with a JSON body holding the current user id. Success
 * callbacks fill the shared lists and then notify or rebuild the matching adapter. A broadcast
 * with the refresh action reloads the feed from the first page, and the receiver lives from
 * initView until onDestroy.
 */
package com.braberia.dating.find;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.FindpagerFragmentBinding;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.model.RecommendUser;
import com.braberia.dating.model.Topic;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindPagerFragment extends BaseFragment<FindpagerFragmentBinding> {

    /**
     * Backing list for the post grid. A refresh clears it and load-more appends to it. Click
     * listeners read it again at tap time, so it must keep matching the adapter's positions.
     */
    private ArrayList<Topic> newsList = new ArrayList<>();
    private RecyclerView.Adapter<FindPagerHolder> adapter;
    /**
     * url is the feed endpoint from the arguments; it also picks the header sections and is passed
     * on to the video detail screen. time is the paging cursor: it starts empty, takes the time of
     * the last post in each successful page, and is sent only on load-more.
     */
    private String url, time = "";
    /**
     * Kept in a field so onDestroy can unregister the same instance that registerRefreshReceiver
     * registered.
     */
    private BroadcastReceiver receiver;

    // 热门话题
    private RecyclerView.Adapter<FindHotTopicHolder> topicAdapter;
    /**
     * Holds every hot topic the server returns, although the topic adapter shows at most the first
     * three.
     */
    private ArrayList<HotTopic> hotTopics = new ArrayList<>();

    // 显眼包
    private ArrayList<RecommendUser> showUses = new ArrayList<>();
    /**
     * Shows one cell per promoted user plus one trailing "more" cell, so its count is always the
     * list size plus one.
     */
    private RecyclerView.Adapter<FindShowUsersHolder> showUsersAdapter;

    /**
     * Puts the endpoint into the fragment arguments rather than a field, so initView can read it
     * back whenever the fragment's views are built.
     */
    public static FindPagerFragment newInstance(String url) {
        FindPagerFragment fragment = new FindPagerFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Order matters here: url must be read before the section checks, and initAdapter must run
     * before getNewsList, because the asynchronous success callback calls notifyDataSetChanged on
     * the adapter field.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

        // Only the news endpoint shows the hot topic header and starts its request; the "more"
        // link opens the full topic list screen.
        if (url.equals(Constant.HOME_NEWS)) {
            binding.findpagerTopicview.setVisibility(View.VISIBLE);
            getHotTopics();
            binding.findpagerTopicmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TalkingDataSDK.onEvent(getActivity(), "热门话题查看全部点击", null);
                    Intent intent = new Intent(getActivity(), HotTopicAty.class);
                    startActivity(intent);
                }
            });
        } else {
            binding.findpagerTopicview.setVisibility(View.GONE);
        }

        // For the city endpoint the strip is not made visible here; setShowView shows it once the
        // promoted user request succeeds. Every other endpoint hides it at once.
        if (url.equals(Constant.FIND_CITY)) {
            getShowList();
        } else {
            binding.findpagerShowll.setVisibility(View.GONE);
        }

        initAdapter();
        getNewsList(true);
        registerRefreshReceiver();
    }

    private void initAdapter() {
        // A zero finish duration makes the load-more footer go away as soon as finishLoadMore is
        // called.
        binding.findpagerRefreshfooter.setFinishDuration(0);
        // Pull-to-refresh reloads from the first page, while load-more asks for the page after the
        // stored time cursor.
        binding.findpagerRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNewsList(true);
            }
        });
        binding.findpagerRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getNewsList(false);
            }
        });


        // Two posts per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.findpagerRecyclerView.setLayoutManager(manager);
        adapter = new RecyclerView.Adapter<FindPagerHolder>() {
            @NonNull
            @Override
            public FindPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(getActivity(), R.layout.find_itemview, null);
                return new FindPagerHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindPagerHolder holder, @SuppressLint("RecyclerView") int position) {
                // The last post gets a 30dp bottom spacer so it clears the bottom edge. Every
                // other post is set back to 0 because holders are recycled, and a holder that once
                // showed the last item would otherwise keep its 30dp.
                if (position == newsList.size() - 1) {
                    ViewGroup.LayoutParams layoutParams = holder.bottomSpace.getLayoutParams();
                    layoutParams.height = Utils.dip2px(getActivity(), 30);
                    holder.bottomSpace.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = holder.bottomSpace.getLayoutParams();
                    layoutParams.height = Utils.dip2px(getActivity(), 0);
                    holder.bottomSpace.setLayoutParams(layoutParams);
                }

                // item信息
                Glide.with(getActivity()).load(newsList.get(position).getImage()).into(holder.headPic);
                holder.nickname.setText(newsList.get(position).getNickname());
                // Gray is set on every bind so a recycled holder does not keep an earlier item's
                // color before the VIP helper gets this item's flag.
                holder.nickname.setTextColor(0xff666666);
                Utils.setTextColorForVIP(holder.nickname, newsList.get(position).isVip());
                if (newsList.get(position).isIsLike()) {
                    holder.praiseIv.setImageResource(R.mipmap.news_heart_light_icon);
                } else {
                    holder.praiseIv.setImageResource(R.mipmap.news_heart_icon);
                }
                // The like count is kept as a string, and newsPraise later parses the shown text
                // back into a number.
                holder.praiseTv.setText(newsList.get(position).getLikeCount());
                // The listener captures the bind position and looks the post up in newsList only
                // when tapped, so a like acts on whatever post is at that index then.
                holder.praisell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "动态点赞点击", null);
                        newsPraise(newsList.get(position), holder.praiseIv, holder.praiseTv);
                    }
                });
                // Cover height by content type. Types 1 and 2 use 186dp when the text is empty and
                // 160dp when there is text. Types 3 and 4 always use 186dp. For example, a type
                // "1" post with content "" gets 186dp. Any other type leaves the height the holder
                // already had.
                switch (newsList.get(position).getContentType()) {
                    case "1":
                    case "2":
                        ViewGroup.LayoutParams layoutParams = holder.cover.getLayoutParams();
                        if (newsList.get(position).getContent().equals("")) {
                            layoutParams.height = Utils.dip2px(getActivity(), 186);
                        } else {
                            layoutParams.height = Utils.dip2px(getActivity(), 160);
                        }
                        holder.cover.setLayoutParams(layoutParams);
                        break;
                    case "3":
                    case "4":
                        ViewGroup.LayoutParams layoutParams1 = holder.cover.getLayoutParams();
                        layoutParams1.height = Utils.dip2px(getActivity(), 186);
                        holder.cover.setLayoutParams(layoutParams1);
                        break;
                }

                // Chooses text visibility, the type badge and the cover source. Type 1 uses the
                // first content link, type 2 the cover field, type 3 the poster's image (the same
                // one as the avatar), and type 4 the first content link. Type 2 always shows its
                // text, types 3 and 4 never do, and type 1 shows it only when it is not empty.
                switch (newsList.get(position).getContentType()) {
                    case "1":
                        if (newsList.get(position).getContent().equals("")) {
                            holder.content.setVisibility(View.GONE);
                        } else {
                            holder.content.setVisibility(View.VISIBLE);
                            holder.content.setText(newsList.get(position).getContent());
                        }

                        holder.typeImage.setImageResource(R.mipmap.finditem_type_img);
                        // The first link is loaded only when the list has at least one entry;
                        // otherwise no new image is requested for the cover.
                        if (newsList.get(position).getContentLink().size() > 0) {
                            Glide.with(getActivity()).load(newsList.get(position).getContentLink().get(0)).into(holder.cover);
                        }
                        break;
                    case "2":
                        holder.content.setVisibility(View.VISIBLE);
                        holder.content.setText(newsList.get(position).getContent());
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_video);
                        Glide.with(getActivity()).load(newsList.get(position).getCover()).into(holder.cover);
                        break;
                    case "3":
                        holder.content.setVisibility(View.GONE);
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_audio);
                        Glide.with(getActivity()).load(newsList.get(position).getImage()).into(holder.cover);
                        break;
                    case "4":
                        holder.content.setVisibility(View.GONE);
                        holder.typeImage.setImageResource(R.mipmap.finditem_type_draw);
                        if (newsList.get(position).getContentLink().size() > 0) {
                            Glide.with(getActivity()).load(newsList.get(position).getContentLink().get(0)).into(holder.cover);
                        }
                        break;
                }


                // Tapping the card logs an analytics event for types 1 to 3 and then opens a
                // detail screen.
                holder.bgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (newsList.get(position).getContentType()) {
                            case "1":
                                TalkingDataSDK.onEvent(getActivity(), "图文动态点击", null);
                                break;
                            case "2":
                                TalkingDataSDK.onEvent(getActivity(), "声音动态点击", null);
                                break;
                            case "3":
                                TalkingDataSDK.onEvent(getActivity(), "视频动态点击", null);
                                break;
                            default:
                                break;
                        }

                        // Type "2" opens the video detail screen with the whole serialized post
                        // and the feed endpoint. Every other type opens the general detail screen
                        // with only the post id.
                        if (newsList.get(position).getContentType().equals("2")) {
                            Intent intent = new Intent(getActivity(), FindVideoDetailAty.class);
                            intent.putExtra("requestURL", url);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topic", newsList.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FindDetailAty.class);
                            intent.putExtra("topicid", newsList.get(position).getId());
                            startActivity(intent);
                        }
                    }
                });
                holder.headPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an avatar opens that user's home page, but nothing happens when
                        // the post belongs to the signed-in user.
                        if (!newsList.get(position).getUserId().equals(SPUtils.getUserId())) {
                            Intent intent = new Intent(getActivity(), UserHomeAty.class);
                            intent.putExtra("userId", newsList.get(position).getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return newsList.size();
            }
        };
        // The adapter reads newsList directly, so any change to the list must be followed by a
        // notify call.
        binding.findpagerRecyclerView.setAdapter(adapter);
    }

    /**
     * 请求新的列表
     */
    private void getNewsList(boolean isRefresh) {
        // A refresh sends only the user id, so the server returns the first page. Load-more also
        // sends the stored time cursor to get the following page.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            if (!isRefresh) {
                object.put("time", time);
            }
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(url, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // Both indicators are finished on every response, because the same callback serves
                // both the refresh gesture and the load-more gesture.
                binding.findpagerRefreshLayout.finishRefresh();
                binding.findpagerRefreshLayout.finishLoadMore();
                // Only a refresh drops the old posts; load-more appends the new page after them.
                if (isRefresh) {
                    newsList.clear();
                }

                try {
                    JSONArray jsonArray = response.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is parsed on its own with Gson, and its reply view flag is
                        // set to closed before it is added.
                        Topic news = new Gson().fromJson(jsonArray.get(i).toString(), Topic.class);
                        news.setReplyViewOpen(false);
                        newsList.add(news);
                        // The cursor becomes the last element's time. For example, a page with
                        // times 300, 200 and 100 sets time to "100". An empty page leaves the
                        // cursor unchanged.
                        if (i == jsonArray.length() - 1) {
                            time = "" + news.getTime();
                        }
                    }
                } catch (JSONException e) {
                    // A response without a "list" array ends in an unchecked exception here,
                    // before the adapter is notified.
                    throw new RuntimeException(e);
                }
                adapter.notifyDataSetChanged();
                // The empty view is driven by the whole list, not by the page just received, so an
                // empty load-more page does not show it.
                if (newsList.size() == 0) {
                    binding.findpagerNullview.setVisibility(View.VISIBLE);
                } else {
                    binding.findpagerNullview.setVisibility(View.GONE);
                }

            }

            @Override
            public void failure(String message, String reason) {
                binding.findpagerRefreshLayout.finishRefresh();
                binding.findpagerRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 为动态点赞或取消点赞
     */
    private void newsPraise(Topic item, ImageView praiseiv, TextView praisetv) {
        // The body names the post by its id with an empty reply id. The same endpoint is called
        // both to like and to unlike.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("type", "1");
            object.put("momentId", item.getId());
            object.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // The UI changes only after the server succeeds. The new count is the shown count
                // plus or minus one, chosen by the like flag before it is flipped. For example,
                // "5" on a post that is not liked becomes "6".
                int praiseCount = Integer.parseInt(praisetv.getText().toString());
                if (item.isIsLike()) {
                    praiseiv.setImageResource(R.mipmap.news_heart_icon);
                    praisetv.setText("" + (praiseCount - 1));
                } else {
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText("" + (praiseCount + 1));
                }
                // Writing the new count and flag back into the post keeps a later rebind in step.
                // The flip must come after the count step, which reads the old flag.
                item.setLikeCount("" + praisetv.getText());
                item.setIsLike(!item.isIsLike());
            }

            @Override
            public void failure(String message, String reason) {

            }
        });
    }

    private void registerRefreshReceiver() {
        // Any broadcast with this action reloads the feed from the first page.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getNewsList(true);
            }
        };
        IntentFilter filter = new IntentFilter("com.braberia.dating.find.refresh");
        // On API 33 and above the receiver is registered as not exported through ContextCompat, so
        // other apps cannot send to it. Both branches register on the hosting activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the activity, the same context used for registration.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Caches the views of one post card; onBindViewHolder fills them and attaches the click
     * listeners on every bind.
     */
    class FindPagerHolder extends RecyclerView.ViewHolder {

        private LinearLayout bgView;
        private ImageView typeImage;
        private RoundedImageView cover;
        private TextView content;
        private RoundedImageView headPic;
        private TextView nickname;
        private ImageView praiseIv;
        private TextView praiseTv;
        private LinearLayout praisell;
        private View bottomSpace;

        public FindPagerHolder(@NonNull View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.finditemview_bgview);
            typeImage = itemView.findViewById(R.id.finditemview_type);
            cover = itemView.findViewById(R.id.finditemview_cover);
            content = itemView.findViewById(R.id.finditemview_content);

            headPic = itemView.findViewById(R.id.finditemview_head);
            nickname = itemView.findViewById(R.id.finditemview_nikename);
            praiseIv = itemView.findViewById(R.id.finditemview_praiseiv);
            praiseTv = itemView.findViewById(R.id.finditemview_praisetv);
            praisell = itemView.findViewById(R.id.finditemview_praisell);
            bottomSpace = itemView.findViewById(R.id.finditemview_bottomspace);
        }
    }

    /**
     * 热门话题
     */
    private void getHotTopics() {
        // The hot topic list is requested with only the user id in the body.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.HOT_TOPIC_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // Clearing first makes each response replace the list instead of adding to it.
                hotTopics.clear();
                try {
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        HotTopic topic = new Gson().fromJson(array.get(i).toString(), HotTopic.class);
                        hotTopics.add(topic);
                    }
                } catch (JSONException e) {
                    // If parsing fails, everything is dropped, so the section is built empty and
                    // not with a partial list.
                    hotTopics.clear();
                }
                // The topic adapter is built again after each successful response, not just
                // notified.
                setTopicRv();
            }

            @Override
            public void failure(String message, String reason) {

            }
        });
    }

    private void setTopicRv() {
        // A new adapter and layout manager are attached on every call, and the adapter reads
        // hotTopics directly.
        topicAdapter = new RecyclerView.Adapter<FindHotTopicHolder>() {
            @NonNull
            @Override
            public FindHotTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(getActivity(), R.layout.hottopic_itemview, null);
                return new FindHotTopicHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindHotTopicHolder holder, int position) {
                // The shown rank is the position plus one, drawn in a font loaded from the app's
                // assets on every bind.
                holder.number.setText("" + (position + 1));
                Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "mbti_question_title.otf");
                holder.number.setTypeface(typeFace);
                // Ranks 1 to 3 each get their own hot icon and number color.
                switch (position) {
                    case 0:
                        holder.hotIcon.setVisibility(View.VISIBLE);
                        holder.hotIcon.setImageResource(R.mipmap.topic_hot_icon_1);
                        holder.number.setTextColor(0xffff1e00);
                        break;
                    case 1:
                        holder.hotIcon.setVisibility(View.VISIBLE);
                        holder.hotIcon.setImageResource(R.mipmap.topic_hot_icon_2);
                        holder.number.setTextColor(0xffff9137);
                        break;
                    case 2:
                        holder.hotIcon.setVisibility(View.VISIBLE);
                        holder.hotIcon.setImageResource(R.mipmap.topic_hot_icon_3);
                        holder.number.setTextColor(0xffffd100);
                        break;
                    default:
                        holder.hotIcon.setVisibility(View.INVISIBLE);
                        holder.number.setTextColor(0xff000000);
                }
                holder.title.setText(hotTopics.get(position).getContent());

                // Each topic row gets a fixed 8dp bottom spacer.
                ViewGroup.LayoutParams layoutParams = holder.bottomSpace.getLayoutParams();
                layoutParams.height = Utils.dip2px(getActivity(), 8);
                holder.bottomSpace.setLayoutParams(layoutParams);

                // The tap passes the whole serialized topic to the topic's post list screen.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(getActivity(), "top3话题点击", null);
                        Intent intent = new Intent(getActivity(), HotTopicNewsAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("hottopic", hotTopics.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Caps the rows at three. For example, 10 topics show 3 rows and 2 topics show 2.
                return hotTopics.size() <= 3 ? hotTopics.size() : 3;
            }
        };
        binding.findpagerTopicrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.findpagerTopicrv.setAdapter(topicAdapter);
    }

    class FindHotTopicHolder extends RecyclerView.ViewHolder {

        private TextView number;
        private TextView title;
        private ImageView hotIcon;
        private View bottomSpace;
        private LinearLayout rootView;

        public FindHotTopicHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.hottopicitem_number);
            title = itemView.findViewById(R.id.hottopicitem_title);
            hotIcon = itemView.findViewById(R.id.hottopicitem_hoticon);
            bottomSpace = itemView.findViewById(R.id.hottopicitem_bottomspace);
            rootView = itemView.findViewById(R.id.hottopicitem_rootview);
        }
    }

    /**
     * 显眼包逻辑
     */
    private void getShowList() {
        // Asks for a first page of 5 promoted users; the empty time value marks the first page.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("size", "5");
            object.put("time", "");
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.CITY_SHOW_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // Clearing first makes a reload after payment replace the strip and not extend it.
                showUses.clear();
                try {
                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        RecommendUser user = new Gson().fromJson(array.get(i).toString(), RecommendUser.class);
                        showUses.add(user);
                    }
                } catch (JSONException e) {

                }
                // setShowView runs after every successful response, even an empty one or one that
                // failed to parse, so the section always becomes visible then.
                setShowView();
            }

            @Override
            public void failure(String message, String reason) {

            }
        });
    }

    private void setShowView() {
        // The empty-state button and the placeholder image both start the same balance check that
        // leads to the promotion dialog.
        binding.findpagerShowll.setVisibility(View.VISIBLE);
        binding.findpagerShownullbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMibiAmount();
            }
        });
        binding.findpagerShownulliv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMibiAmount();
            }
        });

        // With no users, only the placeholder image is shown; otherwise only the list is shown.
        if (showUses.size() == 0) {
            binding.findpagerShownulliv.setVisibility(View.VISIBLE);
            binding.findpagerShowrv.setVisibility(View.GONE);
        } else {
            binding.findpagerShownulliv.setVisibility(View.GONE);
            binding.findpagerShowrv.setVisibility(View.VISIBLE);
        }

        // The index equal to the list size is the extra "more" cell. For example, 5 users give 6
        // cells, and index 5 opens the full promoted user screen.
        showUsersAdapter = new RecyclerView.Adapter<FindShowUsersHolder>() {
            @NonNull
            @Override
            public FindShowUsersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.find_showuser_item, parent, false);
                return new FindShowUsersHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull FindShowUsersHolder holder, int i) {
                // Only the first cell shows the leading spacer.
                if (i == 0) {
                    holder.leftSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.leftSpace.setVisibility(View.GONE);
                }
                if (i == showUses.size()) {
                    holder.avatarRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), ShowUsersAty.class);
                            startActivity(intent);
                        }
                    });
                    // The "more" cell hides both decoration images and shows a fixed image instead
                    // of a user photo.
                    holder.topAvatar.setVisibility(View.GONE);
                    holder.bottomAvatar.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.mipmap.findshowuser_item_more_img).into(holder.avatar);
                } else {
                    RecommendUser user = showUses.get(i);
                    Glide.with(getActivity()).load(user.getImage()).into(holder.avatar);
                    // An avatar position of 1 puts the decoration on top; any other value puts it
                    // at the bottom. The unused slot is set to INVISIBLE, not GONE, so it keeps
                    // its space.
                    if (user.getAvatarPosition() == 1) {
                        holder.topAvatar.setVisibility(View.VISIBLE);
                        holder.bottomAvatar.setVisibility(View.INVISIBLE);
                        Glide.with(getActivity()).load(user.getAvatarImage()).into(holder.topAvatar);
                    } else {
                        holder.topAvatar.setVisibility(View.INVISIBLE);
                        holder.bottomAvatar.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(user.getAvatarImage()).into(holder.bottomAvatar);
                    }

                    holder.avatarRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As with posts, tapping one's own entry does nothing.
                            if (!user.getUserId().equals(SPUtils.getUserId())) {
                                Intent intent = new Intent(getActivity(), UserHomeAty.class);
                                intent.putExtra("userId", user.getUserId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return showUses.size() + 1;
            }
        };
        // The promoted users scroll horizontally.
        binding.findpagerShowrv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.findpagerShowrv.setAdapter(showUsersAdapter);
    }

    /**
     * Caches one strip cell's views. rightSpace is looked up but not changed by the adapter.
     */
    class FindShowUsersHolder extends RecyclerView.ViewHolder {

        private RoundedImageView avatar;
        private ImageView topAvatar, bottomAvatar;
        private RelativeLayout avatarRl;
        private View leftSpace, rightSpace;

        public FindShowUsersHolder(@NonNull View itemView) {
            super(itemView);
            leftSpace = itemView.findViewById(R.id.findshowuser_item_leftspace);
            rightSpace = itemView.findViewById(R.id.findshowuser_item_rightspace);
            avatar = itemView.findViewById(R.id.findshowuser_item_avatar);
            topAvatar = itemView.findViewById(R.id.findshowuser_item_topavatar);
            bottomAvatar = itemView.findViewById(R.id.findshowuser_item_bottomavatar);
            avatarRl = itemView.findViewById(R.id.findshowuser_item_avatarrl);

        }
    }

    private void getMibiAmount() {
        // The balance is read from the package list response, whose body holds only the user id.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                try {
                    // Only the "currency" field is used; if it is missing, no dialog opens.
                    int totalMibi = response.getInt("currency");
                    showShowUserPayDialog(totalMibi);
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String message, String reason) {

            }
        });
    }

    /**
     * 心觅币不足，提示去充值
     */
    private void showPayDialog() {

        // Top-up prompt built on the shared tip layout. It is not cancelable, so only its buttons
        // close it.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

        content.setText("心觅币余额不足，去充值解锁曝光机会，遇见你的特别缘分！");
        ok.setText("去充值心觅币");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //去充值
                Intent intent = new Intent(getActivity(), MibiPayAty.class);
                startActivity(intent);
            }
        });
        cancel.setText("稍后再试");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Widens the dialog window to the full screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 我要曝光
     */
    private void showShowUserPayDialog(int totalMibi) {

        AlertDialog.Builder builder;
        // Promotion confirmation, which reuses the tip layout and also sets its title.
        builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        TextView title = view.findViewById(R.id.dialog_match_title);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

        title.setText("我要曝光");
        content.setText("让更多同城人看到你，支付100心觅币，24小时持续曝光，机会不容错过！");
        ok.setText("立即曝光");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //支付
                if (totalMibi < 100) {
                    showPayDialog();
                } else {
                    payShowMe();
                }
            }
        });
        cancel.setText("再想想");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    // 心觅币支付开通显眼包
    private void payShowMe() {
        // Only the user id is sent; no amount is passed from this screen.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // A failed payment is not reported, and the strip stays as it was.
        XMHTTP.jsonPost(Constant.PAY_SHOW_ME, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // 支付成功，刷新显眼包列表
                getShowList();
            }

            @Override
            public void failure(String message, String reason) {

            }
        });
    }
}
