/*
 * Base screen for the app's activities. It builds each screen's layout from the binding type the
 * subclass names as its generic argument, reports start and end page events to TalkingDataSDK for
 * the listed screen classes, and registers and unregisters the activity with ActivityManager. In
 * onCreate the steps run in a fixed order: store the bundle, inflate the binding and set it as the
 * content view, send the page-begin event, register the activity, then call the subclass's
 * initViews. onDestroy does the reverse: it calls LoadingDialog.dismiss(), sends the page-end
 * event and unregisters. Subclasses supply only initViews and read the layout through the binding
 * field.
 */
package com.braberia.dating.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.braberia.dating.ai.AIDialogueAty;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.find.FindVideoDetailAty;
import com.braberia.dating.find.HotTopicAty;
import com.braberia.dating.find.HotTopicNewsAty;
import com.braberia.dating.find.ShowUsersAty;
import com.braberia.dating.home.ActivityAty;
import com.braberia.dating.home.CallRoomAty;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.home.EditBaseInfoAty;
import com.braberia.dating.home.HomeFilterAty;
import com.braberia.dating.home.MBTITestAty;
import com.braberia.dating.home.MatchCoreAty;
import com.braberia.dating.home.MatchFavoriteAty;
import com.braberia.dating.home.MatchLineAty;
import com.braberia.dating.home.MatchMapAty;
import com.braberia.dating.home.MatchMbtiAty;
import com.braberia.dating.home.MatchStyleAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.RoomListAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.login.LoginAty;
import com.braberia.dating.login.PrivacyAty;
import com.braberia.dating.login.RegAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.message.LoveMsgAty;
import com.braberia.dating.message.PraiseMsgAty;
import com.braberia.dating.message.ReplyMsgAty;
import com.braberia.dating.my.AboutUsAty;
import com.braberia.dating.my.AccountManagerAty;
import com.braberia.dating.my.AlbumAddAty;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.BlackListAty;
import com.braberia.dating.my.BubbleAty;
import com.braberia.dating.my.CancelAccountAty;
import com.braberia.dating.my.DateAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.FavoriteAty;
import com.braberia.dating.my.LoveTargetAty;
import com.braberia.dating.my.MarketCoreAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MiyinPayAty;
import com.braberia.dating.my.MyActivityAty;
import com.braberia.dating.my.MyAlbumAty;
import com.braberia.dating.my.MyAuthAty;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.my.MyMibiAty;
import com.braberia.dating.my.MyMiyinAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.NewsAty;
import com.braberia.dating.my.OnlineHistoryAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.my.SetAty;
import com.braberia.dating.my.SetAvatarAty;
import com.braberia.dating.my.SocialAty;
import com.braberia.dating.my.SocialUploadAty;
import com.braberia.dating.my.SuggestActivity;
import com.braberia.dating.my.VIPAty;
import com.braberia.dating.my.YoungModeAty;
import com.braberia.dating.old.UserDetailAty;
import com.braberia.dating.points.GiftDetailAty;
import com.braberia.dating.points.PointsAty;
import com.braberia.dating.points.PointsExchangeLogAty;
import com.braberia.dating.points.PointsLogAty;
import com.braberia.dating.store.StoreAty;
import com.braberia.dating.store.StoreDetailAty;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.utils.ActivityManager;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * T must be a ViewBinding class that declares a static inflate(LayoutInflater) method. A subclass
 * must extend BaseActivity directly with a concrete type argument, because setBinding reads that
 * argument from the runtime class's direct superclass.
 */
public abstract class BaseActivity<T extends ViewBinding> extends FragmentActivity {
    /**
     * Holds the Bundle passed to onCreate, so it is null on a first launch and non-null when
     * Android recreates the activity from saved state. It is set before initViews runs, so
     * subclasses can restore state there.
     */
    public Bundle mSavedInstanceState;
    /**
     * Stays null until setBinding runs inside onCreate. After that it is never null, because
     * setBinding either assigns it or throws, so initViews and later callbacks can use it
     * directly.
     */
    protected T binding;

    @Override
    protected void onCreate(Bundle bundle) {
        // Android requires super.onCreate before anything else in this method. It must also come
        // before setContentView, which setBinding calls.
        super.onCreate(bundle);
        this.mSavedInstanceState = bundle;
        // Runs before initViews so the subclass finds both binding and the content view ready. If
        // it throws, the rest of onCreate is skipped: no page-begin event is sent, the activity is
        // not registered, and initViews never runs.
        setBinding();
        // The page-begin event goes out before initViews builds the screen. Its matching page-end
        // call happens only in onDestroy, so the tracked span covers the activity's whole life,
        // not just the time it is visible.
        talkingDataPageBegin();
        // Registration comes after binding succeeds, so an activity whose layout failed to inflate
        // is never added. removeActivity in onDestroy is the matching call.
        ActivityManager.addActivity(this);
        // Runs last, once the bundle, binding, analytics event and registration are all in place.
        initViews();
    }

    // Inflates the subclass's ViewBinding type argument via its static inflate(LayoutInflater)
    private void setBinding() {
        // Reads the first type argument of the generic superclass. For a subclass declared as
        // extends BaseActivity<FooBinding>, clazz is FooBinding.class. If the direct superclass is
        // not parameterized, the cast to ParameterizedType throws ClassCastException. That cast
        // sits outside the try, so the exception is not wrapped.
        Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones.
            // Generated view-binding classes declare a public static inflate(LayoutInflater), so
            // the lookup matches exactly that one-argument overload.
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            // The receiver is null because inflate is static. The activity's own LayoutInflater is
            // passed, so the inflated views use this activity's theme and context.
            binding = (T) method.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            // Wraps any reflection failure (missing method, access error, or an exception thrown
            // inside inflate) in an unchecked exception. Activity creation then fails at once
            // instead of going on with a null binding.
            throw new RuntimeException(e);
        }
        // Attaches the binding's root view as the whole content of the activity. That root already
        // holds every view the subclass reaches through binding.
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first here. The cleanup steps below run after the framework has
        // handled its own teardown for this activity.
        super.onDestroy();
        // Called on every destruction, whether or not this activity did anything with
        // LoadingDialog. It is a static call and takes no reference to this activity.
        LoadingDialog.dismiss();
        // Sends the end event matching the begin event from onCreate. It uses the same instanceof
        // tests and the same labels, so the two are paired.
        talkingDataPageEnd();
        // Unregisters the activity as the last step, mirroring addActivity in onCreate.
        ActivityManager.removeActivity(this);
    }

    /**
     * Picks page labels by testing the runtime class with instanceof. A subclass of a listed class
     * therefore also matches. The tests are separate ifs, not else-if, so every matching test
     * sends its own onPageBegin, in source order. An activity class that matches no test sends no
     * page event at all.
     */
    private void talkingDataPageBegin() {
        if (this instanceof StoreAty) {
            // BaseActivity.this is the same object as this here, since no inner class is involved;
            // it is passed as the Activity context. Each label string here must stay identical to
            // the one for the same class in talkingDataPageEnd, so that begin and end events pair
            // up by name.
            TalkingDataSDK.onPageBegin(BaseActivity.this, "门店列表页面");
        }
        if (this instanceof ActivityAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "活动列表页面");
        }
        if (this instanceof SetAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "设置页面");
        }
        if (this instanceof AccountManagerAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "账号管理页面");
        }
        if (this instanceof BlackListAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "黑名单列表页面");
        }
        if (this instanceof SocialUploadAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "社交媒体绑定页面");
        }
        if (this instanceof SocialAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的社交媒体页面");
        }
        if (this instanceof MarketCoreAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "相亲市场评分表页面");
        }
        if (this instanceof LoveTargetAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "恋爱目标页面");
        }
        if (this instanceof DateAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "见面方式页面");
        }
        if (this instanceof AlbumAddAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "相册上传页面");
        }
        if (this instanceof MyAlbumAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的相册页面");
        }
        if (this instanceof GiftDetailAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "兑换详情页面");
        }
        if (this instanceof PointsExchangeLogAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "兑换记录页面");
        }
        if (this instanceof PointsLogAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "积分明细页面");
        }
        if (this instanceof PointsAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "觅积分页面");
        }
        if (this instanceof MyAuthAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的认证页面");
        }
        if (this instanceof NewsAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "他人动态列表页面");
        }
        if (this instanceof VIPAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "心觅会员页面");
        }
        if (this instanceof SetAvatarAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "头像框商城页面");
        }
        if (this instanceof CoreTestHomeAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "亲密关系核心需求页面");
        }
        if (this instanceof MBTIHomeAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "MBTI页面");
        }
        if (this instanceof MyStyleAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "人际合作风格页面");
        }
        if (this instanceof RedGreenLineAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的红绿线页面");
        }
        if (this instanceof EditInfoAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "编辑资料页面");
        }
        if (this instanceof EditBaseInfoAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "基本信息页面");
        }
        if (this instanceof CallRoomAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "视频通话页面");
        }
        if (this instanceof RoomListAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "约会场景选择页面");
        }
        if (this instanceof BubbleAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "个性气泡列表页面");
        }
        if (this instanceof ReplyMsgAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "收到的评论列表页面");
        }
        if (this instanceof LoveMsgAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "新增喜欢列表页面");
        }
        if (this instanceof PraiseMsgAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "收到的赞列表页面");
        }
        if (this instanceof ShowUsersAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "同城曝光列表页面");
        }
        if (this instanceof HotTopicNewsAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "话题下帖子列表页面");
        }
        if (this instanceof HotTopicAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "热门话题列表页面");
        }
        if (this instanceof FindVideoDetailAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "视频动态全屏页面");
        }
        if (this instanceof FindDetailAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "动态详情页面");
        }
        if (this instanceof MatchCoreAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "亲密关系核心需求匹配结果页面");
        }
        if (this instanceof MatchLineAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "红绿线匹配结果页面");
        }
        if (this instanceof MatchMbtiAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "MBTI匹配结果页面");
        }
        if (this instanceof MatchStyleAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "人际合作风格匹配页面");
        }
        if (this instanceof MatchFavoriteAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "兴趣匹配结果页面");
        }
        if (this instanceof MatchMapAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "同城匹配结果页面");
        }
        if (this instanceof AIDialogueAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "AI助手私聊页面");
        }
        if (this instanceof AIListAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "AI助手列表页面");
        }
        if (this instanceof UserHomeAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "用户详情页面");
        }
        if (this instanceof HomeFilterAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "筛选页面");
        }
        // Login and registration screens also extend BaseActivity, so page events are sent before
        // any account exists. Nothing in this method depends on user state; only the class of the
        // activity decides the label.
        if (this instanceof PrivacyAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "登陆注册页面");
        }
        if (this instanceof LoginAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "手机号登录页面");
        }
        if (this instanceof RegAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "注册流程页面");
        }
        if (this instanceof StoreDetailAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "门店详情页面");
        }
        if (this instanceof UserDetailAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "用户资料页面");
        }
        if (this instanceof EditInfoAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "编辑资料页面");
        }
        if (this instanceof OnlineHistoryAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "线上约会记录页面");
        }
        if (this instanceof AuthNameAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的认证页面");
        }
        if (this instanceof MyHelpAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的帮约页面");
        }
        if (this instanceof MyActivityAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的活动页面");
        }
        if (this instanceof MyMiyinAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的觅音页面");
        }
        if (this instanceof MiyinPayAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "觅音兑换页面");
        }
        if (this instanceof MyMibiAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "我的心觅币页面");
        }
        if (this instanceof MibiPayAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "心觅币充值页面");
        }
        if (this instanceof SendVideoAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "视频动态发布页面");
        }
        if (this instanceof SendPhotoAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "图文动态发布页面");
        }
        if (this instanceof SendVideoAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "声音动态发布页面");
        }
        if (this instanceof DrawAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "绘画发布页面");
        }

        // Additions to this list must also be made, with the same label, in talkingDataPageEnd.
        // Otherwise a page gets a begin event with no end, or an end with no begin.
        if (this instanceof FavoriteAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "兴趣爱好页面");
        }
        if (this instanceof MBTITestAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "MBTI测试页");
        }
        if (this instanceof YoungModeAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "青少年模式设置页");
        }
        if (this instanceof AIListAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "觅AI助手列表页");
        }
        if (this instanceof AIDialogueAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "觅AI助手聊天页");
        }

        // Tests after this point work the same way. The order of the ifs decides only the order in
        // which events are sent when more than one test matches.
        if (this instanceof ReportAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "举报页面");
        }
        if (this instanceof SuggestActivity) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "意见反馈页面");
        }
        if (this instanceof AboutUsAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "关于我们页面");
        }
        if (this instanceof CancelAccountAty) {
            TalkingDataSDK.onPageBegin(BaseActivity.this, "注销账号页面");
        }

    }

    /**
     * Mirrors talkingDataPageBegin test for test and label for label, but calls onPageEnd. Because
     * both methods test the same classes, an activity gets exactly as many end calls as begin
     * calls, provided onCreate got past setBinding.
     */
    private void talkingDataPageEnd() {
        if (this instanceof StoreAty) {
            // Called from onDestroy after super.onDestroy. The activity passed as context is
            // already being torn down, but the label alone identifies the page.
            TalkingDataSDK.onPageEnd(BaseActivity.this, "门店列表页面");
        }
        if (this instanceof ActivityAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "活动列表页面");
        }
        if (this instanceof SetAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "设置页面");
        }
        if (this instanceof AccountManagerAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "账号管理页面");
        }
        if (this instanceof BlackListAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "黑名单列表页面");
        }
        if (this instanceof SocialUploadAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "社交媒体绑定页面");
        }
        if (this instanceof SocialAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的社交媒体页面");
        }
        if (this instanceof MarketCoreAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "相亲市场评分表页面");
        }
        if (this instanceof LoveTargetAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "恋爱目标页面");
        }
        if (this instanceof DateAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "见面方式页面");
        }
        if (this instanceof AlbumAddAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "相册上传页面");
        }
        if (this instanceof MyAlbumAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的相册页面");
        }
        if (this instanceof GiftDetailAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "兑换详情页面");
        }
        if (this instanceof PointsExchangeLogAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "兑换记录页面");
        }
        if (this instanceof PointsLogAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "积分明细页面");
        }
        if (this instanceof PointsAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "觅积分页面");
        }
        if (this instanceof MyAuthAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的认证页面");
        }
        if (this instanceof NewsAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "他人动态列表页面");
        }
        if (this instanceof VIPAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "心觅会员页面");
        }
        if (this instanceof SetAvatarAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "头像框商城页面");
        }
        if (this instanceof CoreTestHomeAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "亲密关系核心需求页面");
        }
        if (this instanceof MBTIHomeAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "MBTI页面");
        }
        if (this instanceof MyStyleAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "人际合作风格页面");
        }
        if (this instanceof RedGreenLineAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的红绿线页面");
        }
        if (this instanceof EditInfoAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "编辑资料页面");
        }
        if (this instanceof EditBaseInfoAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "基本信息页面");
        }
        if (this instanceof CallRoomAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "视频通话页面");
        }
        if (this instanceof RoomListAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "约会场景选择页面");
        }
        if (this instanceof BubbleAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "个性气泡列表页面");
        }
        if (this instanceof ReplyMsgAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "收到的评论列表页面");
        }
        if (this instanceof LoveMsgAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "新增喜欢列表页面");
        }
        if (this instanceof PraiseMsgAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "收到的赞列表页面");
        }
        if (this instanceof ShowUsersAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "同城曝光列表页面");
        }
        if (this instanceof HotTopicNewsAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "话题下帖子列表页面");
        }
        if (this instanceof HotTopicAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "热门话题列表页面");
        }
        if (this instanceof FindVideoDetailAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "视频动态全屏页面");
        }
        if (this instanceof FindDetailAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "动态详情页面");
        }
        if (this instanceof MatchCoreAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "亲密关系核心需求匹配结果页面");
        }
        if (this instanceof MatchLineAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "红绿线匹配结果页面");
        }
        if (this instanceof MatchMbtiAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "MBTI匹配结果页面");
        }
        if (this instanceof MatchStyleAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "人际合作风格匹配页面");
        }
        if (this instanceof MatchFavoriteAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "兴趣匹配结果页面");
        }
        if (this instanceof MatchMapAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "同城匹配结果页面");
        }
        if (this instanceof AIDialogueAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "AI助手私聊页面");
        }
        if (this instanceof AIListAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "AI助手列表页面");
        }
        if (this instanceof UserHomeAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "用户详情页面");
        }
        if (this instanceof HomeFilterAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "筛选页面");
        }
        // Labels here match those sent for the same classes at page begin. If a label is renamed
        // in only one method, the begin and end events for that page no longer pair up.
        if (this instanceof PrivacyAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "登陆注册页面");
        }
        if (this instanceof LoginAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "手机号登录页面");
        }
        if (this instanceof RegAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "注册流程页面");
        }
        if (this instanceof StoreDetailAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "门店详情页面");
        }
        if (this instanceof UserDetailAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "用户资料页面");
        }
        if (this instanceof EditInfoAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "编辑资料页面");
        }
        if (this instanceof OnlineHistoryAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "线上约会记录页面");
        }
        if (this instanceof AuthNameAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的认证页面");
        }
        if (this instanceof MyHelpAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的帮约页面");
        }
        if (this instanceof MyActivityAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的活动页面");
        }
        if (this instanceof MyMiyinAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的觅音页面");
        }
        if (this instanceof MiyinPayAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "觅音兑换页面");
        }
        if (this instanceof MyMibiAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "我的心觅币页面");
        }
        if (this instanceof MibiPayAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "心觅币充值页面");
        }
        if (this instanceof SendVideoAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "视频动态发布页面");
        }
        if (this instanceof SendPhotoAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "图文动态发布页面");
        }
        if (this instanceof SendVideoAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "声音动态发布页面");
        }
        if (this instanceof DrawAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "绘画发布页面");
        }

        // As in the begin method, each test is independent. A class matching several tests ends
        // each label that was begun for it.
        if (this instanceof FavoriteAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "兴趣爱好页面");
        }
        if (this instanceof MBTITestAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "MBTI测试页");
        }
        if (this instanceof YoungModeAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "青少年模式设置页");
        }
        if (this instanceof AIListAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "觅AI助手列表页");
        }
        if (this instanceof AIDialogueAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "觅AI助手聊天页");
        }

        // The last group of tests follows the same pattern as the rest. A new screen class needs
        // an entry here and in talkingDataPageBegin, or it sends no page events.
        if (this instanceof ReportAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "举报页面");
        }
        if (this instanceof SuggestActivity) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "意见反馈页面");
        }
        if (this instanceof AboutUsAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "关于我们页面");
        }
        if (this instanceof CancelAccountAty) {
            TalkingDataSDK.onPageEnd(BaseActivity.this, "注销账号页面");
        }

    }

    /**
     * Each subclass builds its screen here. It is called once per onCreate, after binding, the
     * content view, mSavedInstanceState and ActivityManager registration are all set up. It runs
     * after the page-begin event, and only if setBinding did not throw.
     */
    protected abstract void initViews();
}
