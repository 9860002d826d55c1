/*
 * Shows the posts under one hot topic, passed in as the "hottopic" extra, with a hot list and a
 * new list as two pages of a ViewPager2 inside a scroll view. Scrolling fades in the header
 * background, shows a pinned copy of the tab row past a threshold, and asks the current page's
 * fragment for its next page at the bottom. Pull-to-refresh and page changes reload the current
 * fragment through refreshPage. Public methods let other code stop the refresh indicators, set the
 * comment count and scroll back to the top. The send button checks real-name status first, then
 * offers a post-type dialog with an agreement checkbox and opens the matching composer with the
 * topic preselected.
 */
package com.braberia.dating.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.HottopicnewsAtyBinding;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;

/*
 * 热门话题的心情页面
 * */
public class HotTopicNewsAty extends BaseActivity<HottopicnewsAtyBinding> {
    /**
     * Read from the intent in initViews and dereferenced right away, so the extra must be present.
     * It is also used for the pinned title and is handed to the composer screens.
     */
    private HotTopic hotTopic;
    /**
     * Page 0 is the hot list and page 1 the new list. The pager adapter returns these exact
     * objects, so every refreshPage call made here reaches the fragment on screen.
     */
    private TopicNewsFragment hotTopicFg, newTopicFg;
    /**
     * Scroll offset in pixels at which the header turns fully opaque and the pinned tab row
     * appears. It is recomputed on every scroll event and stays 0 until the first one.
     */
    private int showTopTabY;//显示顶部tab数据的距离
    /**
     * Holds -1 while nothing is chosen. The dialog's dismiss listener resets it to -1, so each
     * opening starts with no type selected.
     */
    private int selectPushType = -1;//0：图文 1：视频 2：语音
    /**
     * Kept on the activity rather than in the dialog, so the checkbox keeps its state across
     * dialog openings.
     */
    private boolean isAgreePrivacy = false;//是否同意问题的协议

    /**
     * Order matters only loosely here: the scroll listener is installed before hotTopic and the
     * fragments are assigned, which works because it reads them only when a scroll event fires
     * later.
     */
    @Override
    protected void initViews() {

        // The status bar is made translucent so the header image can sit behind it. The spacer
        // below is sized to the status bar height so the top bar content starts beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        ViewGroup.LayoutParams layoutParams = binding.hottopicnewsatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.hottopicnewsatyStatebar.setLayoutParams(layoutParams);

        // mutate() gives this view its own drawable state, so changing the alpha does not alter
        // other views that share the same background resource. The header starts fully
        // transparent.
        binding.hottopicnewsatyTopbgview.getBackground().mutate().setAlpha(0);
        setTopbarState();

        binding.hottopicnewsatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getSerializableExtra returns null when the extra is missing, in which case the next line
        // throws.
        hotTopic = (HotTopic) getIntent().getSerializableExtra("hottopic");

        // Fresh fragments are built on every call. The checks below swap in the instances the
        // fragment manager restored, so the fields point at the fragments the pager actually
        // displays.
        hotTopicFg = TopicNewsFragment.newInstance(Constant.TOPIC_HOT_LIST, hotTopic.getId());
        newTopicFg = TopicNewsFragment.newInstance(Constant.TOPIC_NEW_LIST, hotTopic.getId());
        // After recreation the pager shows the instances restored by the fragment manager.
        if (getSupportFragmentManager().findFragmentByTag("f0") instanceof TopicNewsFragment) {
            hotTopicFg = (TopicNewsFragment) getSupportFragmentManager().findFragmentByTag("f0");
        }
        if (getSupportFragmentManager().findFragmentByTag("f1") instanceof TopicNewsFragment) {
            newTopicFg = (TopicNewsFragment) getSupportFragmentManager().findFragmentByTag("f1");
        }


        binding.hottopicnewsatyTopicname.setText(hotTopic.getContent());

        // The adapter takes this activity, so the pages live in the activity's fragment manager.
        // That is where the "f0"/"f1" lookups above find them.
        binding.hottopicnewsatyVp.setAdapter(new HotTopicNewsPagerAdapter(this));
        // The tabs exist twice, once in the scrolling content and once in the pinned top row. All
        // four click handlers restyle right away and then switch the page, and the page callback
        // applies the same styling again.
        binding.hottopicnewsatyTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
                binding.hottopicnewsatyVp.setCurrentItem(0);
            }
        });
        binding.hottopicnewsatyTopTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
                binding.hottopicnewsatyVp.setCurrentItem(0);
            }
        });
        binding.hottopicnewsatyTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                binding.hottopicnewsatyVp.setCurrentItem(1);
            }
        });
        binding.hottopicnewsatyTopTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                binding.hottopicnewsatyVp.setCurrentItem(1);
            }
        });
        // Fires for both swipes and tab clicks. It restyles the tabs and reloads the first page of
        // the newly selected list. When the pinned row is showing, it scrolls to showTopTabY so
        // the new list starts just under the header instead of mid-content.
        binding.hottopicnewsatyVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchTab(position);
                if (position == 0)
                    hotTopicFg.refreshPage(Constant.TOPIC_HOT_LIST, true);
                else
                    newTopicFg.refreshPage(Constant.TOPIC_NEW_LIST, true);

                if (binding.hottopicnewsatyTopTabll.getVisibility() == View.VISIBLE) {
                    binding.hottopicnewsatyScv.scrollTo(0, showTopTabY);
                }
            }
        });
        // ViewPager2 hosts its pages in an internal RecyclerView as child 0. Turning off its
        // overscroll effect stops it from showing the edge glow inside the outer scroll view.
        RecyclerView recyclerView = (RecyclerView) binding.hottopicnewsatyVp.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The refresh layout's own load-more is switched off. Further pages are requested by the
        // bottom check in setTopbarState.
        binding.topicnewsfgRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh goes to whichever page is current. true is passed on refresh and page
        // change, false when the next page is wanted.
        binding.topicnewsfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (binding.hottopicnewsatyVp.getCurrentItem() == 0)
                    hotTopicFg.refreshPage(Constant.TOPIC_HOT_LIST, true);
                else
                    newTopicFg.refreshPage(Constant.TOPIC_NEW_LIST, true);
            }
        });
        binding.topicnewsfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (binding.hottopicnewsatyVp.getCurrentItem() == 0)
                    hotTopicFg.refreshPage(Constant.TOPIC_HOT_LIST, false);
                else
                    newTopicFg.refreshPage(Constant.TOPIC_NEW_LIST, false);
            }
        });

        // Logs the click to analytics first. It then reads the locally stored user info, so the
        // real-name flag is only as fresh as that stored copy.
        binding.hottopicnewsatySendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(HotTopicNewsAty.this, "聊聊这个话题的点击", null);
                if (SPUtils.getUserInfo().isIsReal()) {//已经实名认证，显示选择发布动态类型
                    showSendDialog();
                } else {//未实名认证，显示实名提示
                    showRealNameDialog();
                }
            }
        });
    }

    /**
     * Non-cancelable, so the back key and outside taps do nothing and only the three controls
     * close it. "Verify now" opens AuthNameAty and closes the dialog, while cancel and the close
     * icon just dismiss it.
     */
    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView contentTv = view.findViewById(R.id.dialog_match_content);
        TextView okTv = view.findViewById(R.id.dialog_match_ok);
        TextView titleTv = view.findViewById(R.id.dialog_match_title);
        TextView cancelTv = view.findViewById(R.id.dialog_match_cancel);

        ImageView closeIv = view.findViewById(R.id.dialog_match_close);
        // The view is attached after create() and before show(), so the inflated layout replaces
        // the default dialog content.
        final AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        titleTv.setText("提示");
        contentTv.setText("为保障社区安全，请先完成实名认证");
        okTv.setText("立即认证");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotTopicNewsAty.this, AuthNameAty.class);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });

        cancelTv.setText("暂不发布");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        // The width is forced to match_parent through the window attributes after show(), so the
        // dialog spans the screen width instead of the theme's default width.
        WindowManager.LayoutParams layoutParams = tipDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(layoutParams);
    }

    /*
     * 设置头部导航栏的状态
     * */
    private void setTopbarState() {
        // All header behaviour is driven from this one scroll callback: background alpha, title
        // colour and text, pinned tab visibility, and bottom-of-list paging.
        binding.hottopicnewsatyScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY) {
                int y = v.getScrollY();
                // 200dp minus the status bar height minus 40dp. For example, at density 3 with a
                // 72px status bar this gives 600 - 72 - 120 = 408px.
                showTopTabY = Utils.dip2px(HotTopicNewsAty.this, 200) - Utils.getStatusBarHeight(HotTopicNewsAty.this) - Utils.dip2px(HotTopicNewsAty.this, 40);
                if (y == 0) {//如果是0，透明度为0
                    binding.hottopicnewsatyTopbgview.getBackground().mutate().setAlpha(0);
                    binding.hottopicnewsatyTitle.setTextColor(Color.WHITE);
                } else if (y < showTopTabY) {//顶部view填充滚动距离在第一屏，透明度变化
                    // Alpha grows linearly with the scroll offset. With a threshold of 408, y =
                    // 204 gives 255 * 204 / 408 = 127, and integer division rounds down.
                    int alpha = 255 * y / showTopTabY;
                    binding.hottopicnewsatyTopbgview.getBackground().mutate().setAlpha(alpha);
                    binding.hottopicnewsatyTitle.setTextColor(Color.BLACK);
                } else {
                    binding.hottopicnewsatyTopbgview.getBackground().mutate().setAlpha(255);
                    binding.hottopicnewsatyTitle.setTextColor(Color.BLACK);
                }
                // Below the threshold the pinned row is hidden and the title is empty. At or past
                // it, the row shows and the title shows the topic text, matching the opaque
                // background set above.
                if (showTopTabY == 0 || y < showTopTabY) {
                    binding.hottopicnewsatyTopTabll.setVisibility(View.GONE);
                    binding.hottopicnewsatyTitle.setText("");
                } else {
                    binding.hottopicnewsatyTopTabll.setVisibility(View.VISIBLE);
                    binding.hottopicnewsatyTitle.setText(hotTopic.getContent());
                }
                View contentView = v.getChildAt(0);
                // The bottom is reached when content height minus (viewport height + scrollY) is
                // at most 0. For example, 3000 - (2000 + 1000) = 0 triggers a next-page request.
                // This fires on every scroll event while at the bottom, so the fragment receives
                // repeated requests.
                if (contentView != null && contentView.getHeight() - (v.getHeight() + y) <= 0) {//滚动到底部了
                    if (binding.hottopicnewsatyVp.getCurrentItem() == 0)
                        hotTopicFg.refreshPage(Constant.TOPIC_HOT_LIST, false);
                    else
                        newTopicFg.refreshPage(Constant.TOPIC_NEW_LIST, false);
                }
            }
        });
    }

    /*
     * 切换tab的选中状态
     * */
    private void switchTab(int pos) {
        // Both labels are first reset to normal grey with their underline hidden, then only the
        // one at pos is made bold and black with a visible underline. A pos other than 0 or 1
        // leaves both unselected. The second block applies the same logic to the pinned row so
        // both rows stay in sync.
        binding.hottopicnewsatyTab1tv.setTypeface(null, Typeface.NORMAL);
        binding.hottopicnewsatyTab1tv.setTextColor(0xff666666);
        binding.hottopicnewsatyTab1line.setVisibility(View.INVISIBLE);
        binding.hottopicnewsatyTab2tv.setTypeface(null, Typeface.NORMAL);
        binding.hottopicnewsatyTab2tv.setTextColor(0xff666666);
        binding.hottopicnewsatyTab2line.setVisibility(View.INVISIBLE);
        switch (pos) {
            case 0:
                binding.hottopicnewsatyTab1tv.setTypeface(null, Typeface.BOLD);
                binding.hottopicnewsatyTab1tv.setTextColor(0xff000000);
                binding.hottopicnewsatyTab1line.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.hottopicnewsatyTab2tv.setTypeface(null, Typeface.BOLD);
                binding.hottopicnewsatyTab2tv.setTextColor(0xff000000);
                binding.hottopicnewsatyTab2line.setVisibility(View.VISIBLE);
                break;
        }

        binding.hottopicnewsatyTopTab1tv.setTypeface(null, Typeface.NORMAL);
        binding.hottopicnewsatyTopTab1tv.setTextColor(0xff666666);
        binding.hottopicnewsatyTopTab1line.setVisibility(View.INVISIBLE);
        binding.hottopicnewsatyTopTab2tv.setTypeface(null, Typeface.NORMAL);
        binding.hottopicnewsatyTopTab2tv.setTextColor(0xff666666);
        binding.hottopicnewsatyTopTab2line.setVisibility(View.INVISIBLE);
        switch (pos) {
            case 0:
                binding.hottopicnewsatyTopTab1tv.setTypeface(null, Typeface.BOLD);
                binding.hottopicnewsatyTopTab1tv.setTextColor(0xff000000);
                binding.hottopicnewsatyTopTab1line.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.hottopicnewsatyTopTab2tv.setTypeface(null, Typeface.BOLD);
                binding.hottopicnewsatyTopTab2tv.setTextColor(0xff000000);
                binding.hottopicnewsatyTopTab2line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns the activity's prebuilt fragment fields instead of creating new ones, and the count
     * is fixed at 2. This ties page 0 to hotTopicFg and page 1 to newTopicFg, matching the index
     * checks used throughout.
     */
    class HotTopicNewsPagerAdapter extends FragmentStateAdapter {
        public HotTopicNewsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0)
                return hotTopicFg;
            return newTopicFg;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /*
     * 结束刷新加载更多
     * */
    public void finishRefresh() {
        // Stops both indicators whichever one is running, so a caller does not need to know
        // whether a refresh or a load-more started the request.
        binding.topicnewsfgRefreshLayout.finishRefresh();
        binding.topicnewsfgRefreshLayout.finishLoadMore();
    }

    /*
     * 更新评论数量
     * */
    public void setTotalTv(String menuTotal) {
        // Plain string concatenation, so a null argument is shown as the text "null" followed by
        // the suffix.
        binding.hottopicnewsatyTotaltv.setText(menuTotal + "条评论");
    }

    /*
     * 滚动到顶部
     * */
    public void scrollToTop() {
        // Jumping to 0 also fires the scroll callback, which turns the header transparent again
        // and hides the pinned tab row.
        binding.hottopicnewsatyScv.scrollTo(0, 0);
    }

    /*
     * 显示选择心情内容类型的弹框
     * */
    private void showSendDialog() {
        // Posting requires a chosen type and the agreement checkbox, both checked when confirm is
        // tapped. The dialog view is inflated anew each time, so the type icons always start
        // unselected.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.push_topic_type_view, null);
        TextView cancelTv = view.findViewById(R.id.topictype_cancel);
        TextView okTv = view.findViewById(R.id.topictype_ok);
        LinearLayout picLl = view.findViewById(R.id.topictype_picll);
        ImageView picIv = view.findViewById(R.id.topictype_piciv);
        LinearLayout videoLl = view.findViewById(R.id.topictype_videoll);
        ImageView videoIv = view.findViewById(R.id.topictype_videoiv);
        LinearLayout audioLl = view.findViewById(R.id.topictype_audioll);
        ImageView audioIv = view.findViewById(R.id.topictype_audioiv);
        ImageView closeIv = view.findViewById(R.id.topictype_close);
        LinearLayout privacyLl = view.findViewById(R.id.topictype_privacyll);
        ImageView agreeIv = view.findViewById(R.id.topictype_agreeiv);
        TextView webTv = view.findViewById(R.id.topictype_web);

        // The checkbox icon is set from the persisted field so a reopened dialog shows the earlier
        // choice.
        if (isAgreePrivacy)
            agreeIv.setImageResource(R.mipmap.privacy_agree_icon);
        else
            agreeIv.setImageResource(R.mipmap.privacy_refuse_icon);

        // Each tap flips the stored flag and redraws the icon from the new value.
        privacyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAgreePrivacy = !isAgreePrivacy;
                if (isAgreePrivacy)
                    agreeIv.setImageResource(R.mipmap.privacy_agree_icon);
                else
                    agreeIv.setImageResource(R.mipmap.privacy_refuse_icon);
            }
        });

        // Opens the in-app web screen with the posting rules URL and title. The dialog stays open
        // behind it.
        webTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent httpIntent = new Intent(HotTopicNewsAty.this, XMWebAty.class);
                httpIntent.putExtra("url", Constant.SEND_NEWS_PROTOCOL);
                httpIntent.putExtra("title", "心觅社区发布公约");
                startActivity(httpIntent);
            }
        });

        // Non-cancelable, so only the close icon, cancel or a successful confirm can close it, and
        // each of those runs the dismiss listener below.
        final AlertDialog typeDialog = builder.create();
        typeDialog.setCancelable(false);
        typeDialog.setView(view);
        typeDialog.show();
        // These attributes are applied after show(), as with the real-name dialog.
        WindowManager.LayoutParams layoutParams = typeDialog.getWindow().getAttributes();
//设置弹框的宽度为充满全屏
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        typeDialog.getWindow().setAttributes(layoutParams);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        // The three type rows act as a radio group: each sets selectPushType and marks only its
        // own icon as selected.
        picLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 0;
                picIv.setImageResource(R.mipmap.newstype_item_select_icon);
                videoIv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioIv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });

        videoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 1;
                picIv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoIv.setImageResource(R.mipmap.newstype_item_select_icon);
                audioIv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });

        audioLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 2;
                picIv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoIv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioIv.setImageResource(R.mipmap.newstype_item_select_icon);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        // Resetting on any dismiss, including after a successful confirm, means a reopened dialog
        // never carries over an earlier type choice.
        typeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectPushType = -1;
            }
        });

        // Validation runs in a fixed order: the type is checked before the agreement, and each
        // failure shows a toast and leaves the dialog open. On success it opens the composer for
        // the chosen type, passing hotTopic as "defaultTopic" in a Bundle, then dismisses the
        // dialog.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPushType == -1) {
                    Toast.makeText(HotTopicNewsAty.this, "请选择发布动态类型！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgreePrivacy) {
                    Toast.makeText(HotTopicNewsAty.this, "请同意《心觅社区发布公约》", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (selectPushType) {
                    case 0://图文
                        Intent intent = new Intent(HotTopicNewsAty.this, SendPhotoAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("defaultTopic", hotTopic);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1://视频
                        intent = new Intent(HotTopicNewsAty.this, SendVideoAty.class);
                        bundle = new Bundle();
                        bundle.putSerializable("defaultTopic", hotTopic);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2://语音
                        intent = new Intent(HotTopicNewsAty.this, SendAudioAty.class);
                        bundle = new Bundle();
                        bundle.putSerializable("defaultTopic", hotTopic);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3://粉笔屏
                        intent = new Intent(HotTopicNewsAty.this, DrawAty.class);
                        bundle = new Bundle();
                        bundle.putSerializable("defaultTopic", hotTopic);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
                typeDialog.dismiss();
            }
        });
    }
}
