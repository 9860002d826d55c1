/*
 * Builds the personal profile tab. Each menu row is wired to an analytics event and the screen it
 * opens, and the top bar fades in as the page scrolls. Each time the tab resumes or is shown
 * again, getUserInfo posts the user id to the profile endpoint and stores the reply through
 * SPUtils. It then repaints the header from that stored copy, so setUserInfo and the VIP block
 * read the saved profile rather than the raw reply. A failed request leaves the last drawn values
 * in place, and outside code sets the service unread badge through setUnreadNumber.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyFragmentBinding;
import com.braberia.dating.home.EditBaseInfoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.points.PointsAty;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.WechatShareUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields of its own: views are reached through the generated binding, and every profile
 * value is read from SPUtils at the moment it is drawn.
 */
public class MyFragment extends BaseFragment<MyFragmentBinding> {

    /**
     * Sizes the status bar spacers and installs the scroll listener first, then attaches one click
     * listener per row. Most rows record a TalkingData event before starting their activity; the
     * VIP, blacklist and account rows start theirs without an event.
     */
    @Override
    public void initView() {
        setStatebarView();
        setTopbarState();

        // Starts the top bar fully transparent to match a scroll position of 0 before any scroll
        // event arrives. mutate() gives this view its own drawable state, so the alpha change does
        // not spread to other drawables loaded from the same resource.
        binding.myfgTopbgview.getBackground().mutate().setAlpha(0);

        //头像框
        binding.myfgHeadpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "设置头像框的点击", null);
                Intent inten = new Intent(getActivity(), SetAvatarAty.class);
                startActivity(inten);
            }
        });

        //会员
        binding.myfgVipll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), VIPAty.class);
                startActivity(inten);
            }
        });
        //编辑
        binding.myfgEdituserinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "去编辑的点击", null);
                Intent inten = new Intent(getActivity(), EditBaseInfoAty.class);
                startActivity(inten);
            }
        });
        //积分
        binding.myfgPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "觅积分的点击", null);
                Intent inten = new Intent(getActivity(), PointsAty.class);
                startActivity(inten);
            }
        });
        //黑名单
        binding.myfgBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), BlackListAty.class);
                startActivity(inten);
            }
        });
        //账号
        binding.myfgAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(getActivity(), AccountManagerAty.class);
                startActivity(inten);
            }
        });
        //我的相册
        binding.myfgAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的相册的点击", null);
                Intent inten = new Intent(getActivity(), MyAlbumAty.class);
                startActivity(inten);
            }
        });
        //见面方式
        binding.myfgDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "见面方式的点击", null);
                Intent inten = new Intent(getActivity(), DateAty.class);
                startActivity(inten);
            }
        });
        //恋爱目标
        binding.myfgTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "恋爱目标的点击", null);
                Intent inten = new Intent(getActivity(), LoveTargetAty.class);
                startActivity(inten);
            }
        });
        //相亲市场评分表
        binding.myfgTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "相亲市场评分表的点击", null);
                Intent inten = new Intent(getActivity(), MarketCoreAty.class);
                startActivity(inten);
            }
        });
        //我的社交媒体
        binding.myfgMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的社交媒体的点击", null);
                Intent inten = new Intent(getActivity(), SocialAty.class);
                startActivity(inten);
            }
        });
        //谁看过我
        binding.myfgLookmell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "看过我的点击", null);
                Intent inten = new Intent(getActivity(), InteractAty.class);
                inten.putExtra("activityType", 1);//1：看过我
                startActivity(inten);
            }
        });
        //谁喜欢我
        binding.myfgLovemell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "喜欢我的点击", null);
                Intent inten = new Intent(getActivity(), InteractAty.class);
                inten.putExtra("activityType", 2);//2：喜欢我
                startActivity(inten);
            }
        });
        //线上约会
        binding.myfgOnlinell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "线上约会的点击", null);
                Intent inten = new Intent(getActivity(), OnlineHistoryAty.class);
                startActivity(inten);
            }
        });
        //赞过我
        binding.myfgPraisell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "赞过我的点击", null);
                Intent inten = new Intent(getActivity(), InteractAty.class);
                inten.putExtra("activityType", 3);//3：赞过我
                startActivity(inten);
            }
        });
        //我的活动
        binding.myfgActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的活动点击", null);
                Intent inten = new Intent(getActivity(), MyActivityAty.class);
                startActivity(inten);
            }
        });
        //我的帮约
        binding.myfgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的帮约点击", null);
                Intent inten = new Intent(getActivity(), MyHelpAty.class);
                startActivity(inten);
            }
        });
        //我的觅音
        binding.myfgMiyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的觅音的点击", null);
                Intent inten = new Intent(getActivity(), MyMiyinAty.class);
                startActivity(inten);
            }
        });
        //我的心觅币
        binding.myfgCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的心觅币的点击", null);
                Intent inten = new Intent(getActivity(), MyMibiAty.class);
                startActivity(inten);
            }
        });
        //我的动态
        binding.myfgNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "我的动态点击", null);
                Intent inten = new Intent(getActivity(), NewsAty.class);
                inten.putExtra("isSelf", true);
                startActivity(inten);
            }
        });
        //我的认证
        binding.myfgAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "认证的点击", null);
                Intent inten = new Intent(getActivity(), MyAuthAty.class);
                startActivity(inten);
            }
        });
        //在线客服
        binding.myfgService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "在线客服的点击", null);
                // There is no list item to open here, so the conversation is built by hand as a
                // one-to-one chat, not a group. The conversation id carries the c2c_ prefix, while
                // setId takes the bare service account id.
                ConversationInfo conversationInfo = new ConversationInfo();
                conversationInfo.setConversationId("c2c_" + Constant.SERVICE_ACCOUNT_ID);
                conversationInfo.setGroup(false);
                conversationInfo.setId(Constant.SERVICE_ACCOUNT_ID);
                conversationInfo.setTitle(Constant.SERVICE_ACCOUNT_NAME);
                conversationInfo.setTop(false);
                ConversationUtils.startChatActivity(getActivity(), conversationInfo);
            }
        });
        //退出登录
        binding.myfgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "退出登录点击", null);
                // Logout goes straight to XMApplication, with no confirmation step in this
                // fragment.
                XMApplication.logoutApp();
            }
        });
        //青少年模式
        binding.myfgYoungmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "青少年模式点击", null);
                Intent intent = new Intent(getActivity(), YoungModeAty.class);
                startActivity(intent);
            }
        });
        //设置
        binding.myfgSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "设置的点击", null);
                Intent inten = new Intent(getActivity(), SetAty.class);
                startActivity(inten);
            }
        });
        //分享我们
        binding.myfgShareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "分享我们的点击", null);
                WechatShareUtils.showShareDialog(getActivity(), 1, "", "", "", null, "");
            }
        });
    }

    /**
     * Sets both spacer views to the device status bar height so the content and the top bar sit
     * below the system status bar. The height is looked up separately for each view.
     */
    private void setStatebarView() {
        ViewGroup.LayoutParams params = binding.myfgStatusbarview1.getLayoutParams();
        params.height = Utils.getStatusBarHeight(getActivity());
        binding.myfgStatusbarview1.setLayoutParams(params);

        ViewGroup.LayoutParams lp = binding.myfgStatusbarview2.getLayoutParams();
        lp.height = Utils.getStatusBarHeight(getActivity());
        binding.myfgStatusbarview2.setLayoutParams(lp);
    }

    /**
     * Reads SPUtils.getUserInfo() afresh for every field, so it shows whatever profile was saved
     * last. The success callback stores the reply before calling this for that reason.
     */
    private void setUserInfo() {
        Glide.with(getActivity()).load(SPUtils.getUserInfo().getImage()).into(binding.myfgHeadpic);

        // Picks which frame view shows from avatarPosition. With 1, the frame loads into the top
        // view and the bottom view is INVISIBLE, keeping its layout space. With -1, both frame
        // views are GONE and the head button is shown instead. Any other value, such as 0 or 2,
        // loads the frame into the bottom view and leaves the top view INVISIBLE.
        if (SPUtils.getUserInfo().getAvatarPosition() == 1) {
            binding.myfgHeadpictopbg.setVisibility(View.VISIBLE);
            binding.myfgHeadpicbottombg.setVisibility(View.INVISIBLE);
            binding.myfgHeadbtn.setVisibility(View.GONE);
            Glide.with(getActivity()).load(SPUtils.getUserInfo().getAvatarImage()).into(binding.myfgHeadpictopbg);
        } else if (SPUtils.getUserInfo().getAvatarPosition() == -1) {
            binding.myfgHeadpictopbg.setVisibility(View.GONE);
            binding.myfgHeadpicbottombg.setVisibility(View.GONE);
            binding.myfgHeadbtn.setVisibility(View.VISIBLE);
        } else {
            binding.myfgHeadpictopbg.setVisibility(View.INVISIBLE);
            binding.myfgHeadpicbottombg.setVisibility(View.VISIBLE);
            binding.myfgHeadbtn.setVisibility(View.GONE);
            Glide.with(getActivity()).load(SPUtils.getUserInfo().getAvatarImage()).into(binding.myfgHeadpicbottombg);
        }

        binding.myfgUsername.setText(SPUtils.getUserInfo().getNickname());
        // Username colour follows SPUtils.getVipStatus(), a stored value separate from the isIsVIP
        // flag that the success callback checks for the VIP block.
        Utils.setTextColorForVIP(binding.myfgUsername, SPUtils.getVipStatus());
        binding.myfgLookmenum.setText(SPUtils.getUserInfo().getSeenCount());
        binding.myfgLovemenum.setText(SPUtils.getUserInfo().getLikedCount());
        binding.myfgOnlinenum.setText(SPUtils.getUserInfo().getMeetCount());
        binding.myfgPraisenum.setText(SPUtils.getUserInfo().getMomentLikedCount());
        // Joins account, gender, age and city into two lines. For example, account 12345, gender 1
        // and age 28 give "ID:12345 男 28岁", then a newline and the city. Any gender value other
        // than 1 shows 女.
        binding.myfgOtherinfo.setText("ID:" + SPUtils.getUserInfo().getAccount() + (SPUtils.getUserInfo().getGender() == 1 ? " 男 " : " 女 ") + SPUtils.getUserInfo().getAge() + "岁" + "\n" + SPUtils.getUserInfo().getBaseInfo().getCity());
    }

    /**
     * Requests a fresh profile on every resume, so the header catches changes made in the screens
     * the rows open, such as the edit or avatar frame screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        getUserInfo();
    }

    /**
     * Handles this fragment being shown or hidden among sibling tabs. Hiding ends the TalkingData
     * page timing. Showing refreshes the profile and begins timing again under the same page name,
     * so each visible stretch gets one begin and one end call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            TalkingDataSDK.onPageEnd(getActivity(), "我的页面");
        } else {
            getUserInfo();
            TalkingDataSDK.onPageBegin(getActivity(), "我的页面");
        }
    }

    /**
     * Sends a body of the form {"userId": id} to Constant.USER_INFO. put with a fixed string key
     * only throws on an invalid value, and such a JSONException is rethrown unchecked rather than
     * skipping the request silently.
     */
    private void getUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // On success, the reply is written to SPUtils before anything else, so the newest profile
        // is kept even when no screen is left to draw on. The header, VIP block and gender icon
        // are then drawn from that stored copy.
        XMHTTP.jsonPost(Constant.USER_INFO, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String serverPath, JSONObject json) {
                //保存个人详细资料
                SPUtils.setUserInfo(json.toString());
                // The tab may have left its screen while the request was out; the reply is then
                // only saved.
                if (getActivity() == null) {
                    return;
                }

                setUserInfo();

                // The VIP block uses the fresh profile's isIsVIP flag. VIP users see the icon and
                // the end date, formatted from vipEndDate milliseconds with the year-month-day
                // pattern. Others see no icon and the two sign-up texts.
                if (SPUtils.getUserInfo().isIsVIP()) {
                    binding.myfgVipicon.setVisibility(View.VISIBLE);
                    binding.myfgVipstate.setText("您已开通心觅会员");
                    binding.myfgViptime.setText(timeFormat(SPUtils.getUserInfo().getVipEndDate(), "yyyy年MM月dd日"));
                } else {
                    binding.myfgVipicon.setVisibility(View.GONE);
                    binding.myfgVipstate.setText("开通心觅会员");
                    binding.myfgViptime.setText("开通VIP，立享6大权益");
                }

                // Uses the same rule as the info line: gender 1 gets the male icon, and every
                // other value gets the female icon.
                if (SPUtils.getUserInfo().getGender() == 1) {
                    binding.myfgGenderiv.setImageResource(R.drawable.icon_male);
                } else{
                    binding.myfgGenderiv.setImageResource(R.drawable.icon_female);
                }
            }

            // A failed request is dropped with no message, so the header keeps whatever
            // setUserInfo last drew, or the layout defaults if nothing has been drawn yet.
            @Override
            public void failure(String serverPath, String msg) {

            }
        });
    }

    /**
     * Maps the scroll offset to the top bar's background alpha, so the bar fades in over the first
     * 100 pixels of scrolling.
     */
    private void setTopbarState() {
        binding.myfgScrollview.setOnScrollListener(new ScrollDistanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // At 0 the bar is fully transparent. From 1 to 99 the alpha is scrollY * 2; for
                // example, 50 gives 100 and 99 gives 198. At 100 and beyond the alpha is fixed at
                // 255, so there is a small final jump from 198 to fully opaque.
                if (scrollY == 0) {
                    binding.myfgTopbgview.getBackground().mutate().setAlpha(0);
                } else if (scrollY < 100) {
                    binding.myfgTopbgview.getBackground().mutate().setAlpha(scrollY * 2);
                } else {
                    binding.myfgTopbgview.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Writes straight to the binding, so it only works while this fragment's view exists. Zero
     * hides the badge and clears its text. Values above 99 show "99+", and anything else shows the
     * plain number; for example, 7 shows "7".
     */
    public void setUnreadNumber(long num) {
        if (num == 0) {
            binding.myfgServiceUnread.setVisibility(View.GONE);
            binding.myfgServiceUnread.setText("");
        } else if (num > 99) {
            binding.myfgServiceUnread.setVisibility(View.VISIBLE);
            binding.myfgServiceUnread.setText("99+");
        } else {
            binding.myfgServiceUnread.setVisibility(View.VISIBLE);
            binding.myfgServiceUnread.setText(num + "");
        }
    }

    /**
     * Turns a millisecond epoch value into text with the given pattern, using the device's default
     * time zone and locale through Calendar and SimpleDateFormat. A new formatter is built on each
     * call, so no formatter instance is shared between calls.
     */
    private String timeFormat(long mss, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mss);
        return formatter.format(calendar.getTime());
    }
}
