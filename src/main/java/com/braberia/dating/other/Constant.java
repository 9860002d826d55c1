package com.braberia.dating.other;

/**
 * Server addresses and app keys.
 *
 * Every address is built from one base address, BASE_URL, read once from the system property
 * "braberia.server" (default http://127.0.0.1:8765, the stand-in server on this machine). Each
 * endpoint is BASE_URL + "/" + its name in lower case with "_" turned into "/", e.g. USER_LOGIN
 * is BASE_URL + "/user/login". The web pages (user agreement, privacy policy, posting rules) are
 * served under the same base. Callers compare some of these addresses with equals, so no two
 * constants share a value.
 *
 * The ids and keys at the end are sample values, not working keys.
 */
public class Constant {
    /** Base address of the server; every URL below starts with it. */
    public static final String BASE_URL = System.getProperty("braberia.server", "http://127.0.0.1:8765");

    // Web pages shown in XMWebAty.
    public static final String SEND_NEWS_PROTOCOL = BASE_URL + "/send/news/protocol";
    public static final String USER_AGREEMENT = BASE_URL + "/user/agreement";
    public static final String USER_PRIVACY = BASE_URL + "/user/privacy";
    /** Answers the caller's public IP address as plain text. */
    public static final String PUBLIC_IP = BASE_URL + "/public/ip";

    // Endpoints.
    public static final String ACTIVITY_DETAIL = BASE_URL + "/activity/detail";
    public static final String ADD_BLACKLIST = BASE_URL + "/add/blacklist";
    public static final String ADD_LOVE_LIST = BASE_URL + "/add/love/list";
    public static final String ADD_RED_GREEN_LINE_TAG = BASE_URL + "/add/red/green/line/tag";
    public static final String AI_ADD_HISTORY = BASE_URL + "/ai/add/history";
    public static final String AI_CHAT_STREAM = BASE_URL + "/ai/chat/stream";
    public static final String AI_HELLO_CONTENT = BASE_URL + "/ai/hello/content";
    public static final String AI_MSG_CLEAR = BASE_URL + "/ai/msg/clear";
    public static final String AI_MSG_HISTORY = BASE_URL + "/ai/msg/history";
    public static final String AI_ROLES = BASE_URL + "/ai/roles";
    public static final String ALBUM_LIST = BASE_URL + "/album/list";
    public static final String APP_UPDATE = BASE_URL + "/app/update";
    public static final String AUTH_CAR = BASE_URL + "/auth/car";
    public static final String AUTH_EDU = BASE_URL + "/auth/edu";
    public static final String AUTH_HOUSE = BASE_URL + "/auth/house";
    public static final String AUTH_STATUS = BASE_URL + "/auth/status";
    public static final String AVATAR_STORE = BASE_URL + "/avatar/store";
    public static final String BLACKLIST = BASE_URL + "/blacklist";
    public static final String BUY_AVATAR = BASE_URL + "/buy/avatar";
    public static final String CALL_MINUTE_PAY = BASE_URL + "/call/minute/pay";
    public static final String CALL_ROOM_LIST = BASE_URL + "/call/room/list";
    public static final String CANCEL_ACCOUNT = BASE_URL + "/cancel/account";
    public static final String CANCEL_MY_HELP = BASE_URL + "/cancel/my/help";
    public static final String CHECK_WECHAT_BIND_STATUS = BASE_URL + "/check/wechat/bind/status";
    public static final String CHECK_YOUNG_MODE_PWD = BASE_URL + "/check/young/mode/pwd";
    public static final String CITY_SHOW_LIST = BASE_URL + "/city/show/list";
    public static final String COMMIT_XQ_FILTER = BASE_URL + "/commit/xq/filter";
    public static final String CONVERSATION_MATCH_TYPE = BASE_URL + "/conversation/match/type";
    public static final String COOPERATE_STYLE = BASE_URL + "/cooperate/style";
    public static final String CREATE_PAY_ORDER = BASE_URL + "/create/pay/order";
    public static final String DATE_ITEM_LIST = BASE_URL + "/date/item/list";
    public static final String DELETE_ALBUM = BASE_URL + "/delete/album";
    public static final String DELETE_FILE = BASE_URL + "/delete/file";
    public static final String DELETE_PVA = BASE_URL + "/delete/pva";
    public static final String DELETE_RED_GREEN_LINE_TAG = BASE_URL + "/delete/red/green/line/tag";
    public static final String DELETE_TOPIC = BASE_URL + "/delete/topic";
    public static final String FAVORITE_LIST = BASE_URL + "/favorite/list";
    public static final String FAVORITE_UPDATE = BASE_URL + "/favorite/update";
    public static final String FIND_CITY = BASE_URL + "/find/city";
    public static final String FIND_LIKE = BASE_URL + "/find/like";
    public static final String FINISH_CALL_PAY = BASE_URL + "/finish/call/pay";
    public static final String GET_ACTIVITY_COLLECT = BASE_URL + "/get/activity/collect";
    public static final String GET_ACTIVITY_COMMIT = BASE_URL + "/get/activity/commit";
    public static final String GET_ACTIVITY_LIST = BASE_URL + "/get/activity/list";
    public static final String GET_BANNER = BASE_URL + "/get/banner";
    public static final String GET_CORETEST_OPTIONS = BASE_URL + "/get/coretest/options";
    public static final String GET_CORETEST_RESULT = BASE_URL + "/get/coretest/result";
    public static final String GET_SEND_IM_STATUS = BASE_URL + "/get/send/im/status";
    public static final String GIFT_DETAIL = BASE_URL + "/gift/detail";
    public static final String GIFT_EXCHANGE = BASE_URL + "/gift/exchange";
    public static final String GIFT_LIST = BASE_URL + "/gift/list";
    public static final String HELP_CREATE = BASE_URL + "/help/create";
    public static final String HELP_SUBMIT = BASE_URL + "/help/submit";
    public static final String HOME_CITY = BASE_URL + "/home/city";
    public static final String HOME_MBTI = BASE_URL + "/home/mbti";
    public static final String HOME_MICORE = BASE_URL + "/home/micore";
    public static final String HOME_NEWS = BASE_URL + "/home/news";
    public static final String HOME_RECOMMEND_USER = BASE_URL + "/home/recommend/user";
    public static final String HOT_TOPIC_LIST = BASE_URL + "/hot/topic/list";
    public static final String IM_CALL_TOKEN = BASE_URL + "/im/call/token";
    public static final String INFO_REPORT = BASE_URL + "/info/report";
    public static final String I_LOOK_LIST = BASE_URL + "/i/look/list";
    public static final String I_LOVE_LIST = BASE_URL + "/i/love/list";
    public static final String I_PRAISE_LIST = BASE_URL + "/i/praise/list";
    public static final String LOGIN_MSG = BASE_URL + "/login/msg";
    public static final String LOOK_ME_INFO = BASE_URL + "/look/me/info";
    public static final String LOOK_ME_LIST = BASE_URL + "/look/me/list";
    public static final String LOVE_ME_LIST = BASE_URL + "/love/me/list";
    public static final String LOVE_MSG_LIST = BASE_URL + "/love/msg/list";
    public static final String LOVE_TARGET_LIST = BASE_URL + "/love/target/list";
    public static final String MARKET_CORE_QUESTION = BASE_URL + "/market/core/question";
    public static final String MARKET_CORE_QUESTION_COMMIT = BASE_URL + "/market/core/question/commit";
    public static final String MATCH_CITY = BASE_URL + "/match/city";
    public static final String MATCH_CORE = BASE_URL + "/match/core";
    public static final String MATCH_COUNT = BASE_URL + "/match/count";
    public static final String MATCH_DRAW = BASE_URL + "/match/draw";
    public static final String MATCH_FAVORITE = BASE_URL + "/match/favorite";
    public static final String MATCH_LINE = BASE_URL + "/match/line";
    public static final String MATCH_MBTI = BASE_URL + "/match/mbti";
    public static final String MATCH_MSG = BASE_URL + "/match/msg";
    public static final String MATCH_STYLE = BASE_URL + "/match/style";
    public static final String MATCH_VIDEO = BASE_URL + "/match/video";
    public static final String MATCH_VOICE = BASE_URL + "/match/voice";
    public static final String MBTI_HISTORY = BASE_URL + "/mbti/history";
    public static final String MBTI_HISTORY_RESULT = BASE_URL + "/mbti/history/result";
    public static final String MBTI_QUESTION = BASE_URL + "/mbti/question";
    public static final String MBTI_RESULT = BASE_URL + "/mbti/result";
    public static final String MIBI_EXCHANGE_TOKENS = BASE_URL + "/mibi/exchange/tokens";
    public static final String MIBI_PACKAGE_LIST = BASE_URL + "/mibi/package/list";
    public static final String MIBI_PAY_HISTORY = BASE_URL + "/mibi/pay/history";
    public static final String MIVIDEO_LOVE = BASE_URL + "/mivideo/love";
    public static final String MIVIDEO_RECOMMEND = BASE_URL + "/mivideo/recommend";
    public static final String MIYIN_PACKAGE_LIST = BASE_URL + "/miyin/package/list";
    public static final String MIYIN_PACKAGE_PAY = BASE_URL + "/miyin/package/pay";
    public static final String MIYIN_PAY_HISTORY = BASE_URL + "/miyin/pay/history";
    public static final String MSG_UNREAD_COUNT = BASE_URL + "/msg/unread/count";
    public static final String MY_AVATAR = BASE_URL + "/my/avatar";
    public static final String MY_BUBBLE = BASE_URL + "/my/bubble";
    public static final String MY_COLLECT_ACTIVITY = BASE_URL + "/my/collect/activity";
    public static final String MY_HELP_LIST = BASE_URL + "/my/help/list";
    public static final String MY_MSG_LIST = BASE_URL + "/my/msg/list";
    public static final String MY_NEWS_LIST = BASE_URL + "/my/news/list";
    public static final String MY_REGISTER_ACTIVITY = BASE_URL + "/my/register/activity";
    public static final String MY_STORY_LIST = BASE_URL + "/my/story/list";
    public static final String MY_TOPIC_LIST = BASE_URL + "/my/topic/list";
    public static final String MY_VLOG_LIST = BASE_URL + "/my/vlog/list";
    public static final String NEWS_COUNT = BASE_URL + "/news/count";
    public static final String NEWS_PRAISE = BASE_URL + "/news/praise";
    public static final String NEWS_SHARE_ADD = BASE_URL + "/news/share/add";
    public static final String ONLINE_HISTORY_LIST = BASE_URL + "/online/history/list";
    public static final String OTHER_NEWS_LIST = BASE_URL + "/other/news/list";
    public static final String PAY_SHOW_ME = BASE_URL + "/pay/show/me";
    public static final String PLAY_AD_SUCCESS = BASE_URL + "/play/ad/success";
    public static final String POINTS_EXCHANGE_LOG = BASE_URL + "/points/exchange/log";
    public static final String POINTS_LOG = BASE_URL + "/points/log";
    public static final String POINTS_SIGN = BASE_URL + "/points/sign";
    public static final String PRAISE_ME_LIST = BASE_URL + "/praise/me/list";
    public static final String PRAISE_MSG_LIST = BASE_URL + "/praise/msg/list";
    public static final String PROMOTION_ACTIVATE = BASE_URL + "/promotion/activate";
    public static final String QUERY_BIND_INFO = BASE_URL + "/query/bind/info";
    public static final String QUERY_BLACKLIST_STATE = BASE_URL + "/query/blacklist/state";
    public static final String QUERY_WAVE_AMOUNT = BASE_URL + "/query/wave/amount";
    public static final String REAL_NAME_AUTH = BASE_URL + "/real/name/auth";
    public static final String RECEIVE_MIXIN = BASE_URL + "/receive/mixin";
    public static final String RECEIVE_MIXIN_CHECK = BASE_URL + "/receive/mixin/check";
    public static final String RECEIVE_WAVE_MSG = BASE_URL + "/receive/wave/msg";
    public static final String RECOMMEND_PRAISE = BASE_URL + "/recommend/praise";
    public static final String RECOMMEND_PVA_LIST = BASE_URL + "/recommend/pva/list";
    public static final String RECOMMEND_TOP_BANNER = BASE_URL + "/recommend/top/banner";
    public static final String RED_GREEN_LINE_LIST = BASE_URL + "/red/green/line/list";
    public static final String REMOVE_BLACKLIST = BASE_URL + "/remove/blacklist";
    public static final String REPLY_MSG_LIST = BASE_URL + "/reply/msg/list";
    public static final String REPLY_REPLY_LIST = BASE_URL + "/reply/reply/list";
    public static final String SAVE_CORETEST_RESULT = BASE_URL + "/save/coretest/result";
    public static final String SAVE_DATE_ITEM = BASE_URL + "/save/date/item";
    public static final String SAVE_LOVE_TARGET = BASE_URL + "/save/love/target";
    public static final String SAVE_MY_STORY = BASE_URL + "/save/my/story";
    public static final String SAVE_MY_STYLE = BASE_URL + "/save/my/style";
    public static final String SAVE_MY_VLOG = BASE_URL + "/save/my/vlog";
    public static final String SAVE_RED_GREEN_LINE_TAG = BASE_URL + "/save/red/green/line/tag";
    public static final String SEND_MIXIN = BASE_URL + "/send/mixin";
    public static final String SEND_MIXIN_CHECK = BASE_URL + "/send/mixin/check";
    public static final String SEND_PHOTO_VIDEO_AUDIO = BASE_URL + "/send/photo/video/audio";
    public static final String SEND_TOPIC = BASE_URL + "/send/topic";
    public static final String SEND_WAVE_MSG = BASE_URL + "/send/wave/msg";
    public static final String SET_MATCH_SCORE = BASE_URL + "/set/match/score";
    public static final String SET_YOUNG_MODE_PWD = BASE_URL + "/set/young/mode/pwd";
    public static final String SOCIAL_BIND = BASE_URL + "/social/bind";
    public static final String SOCIAL_LIST = BASE_URL + "/social/list";
    public static final String SPLASH_AD_STATUS = BASE_URL + "/splash/ad/status";
    public static final String SQUARE_DETAIL = BASE_URL + "/square/detail";
    public static final String SQUARE_DETAIL_REPLY = BASE_URL + "/square/detail/reply";
    public static final String SQUARE_LIST = BASE_URL + "/square/list";
    public static final String SQUARE_PRAISE = BASE_URL + "/square/praise";
    public static final String SQUARE_REPLY = BASE_URL + "/square/reply";
    public static final String SQUARE_TITLE_REPLY = BASE_URL + "/square/title/reply";
    public static final String STORE_DETAIL = BASE_URL + "/store/detail";
    public static final String STORE_EVALUATION_LIST = BASE_URL + "/store/evaluation/list";
    public static final String STORE_EVALUATION_SUBMIT = BASE_URL + "/store/evaluation/submit";
    public static final String STORE_LIST = BASE_URL + "/store/list";
    public static final String SUGGEST = BASE_URL + "/suggest";
    public static final String TASK_LIST = BASE_URL + "/task/list";
    public static final String TENCENT_IM_SIGN = BASE_URL + "/tencent/im/sign";
    public static final String TOPIC_DETAIL = BASE_URL + "/topic/detail";
    public static final String TOPIC_HOT_LIST = BASE_URL + "/topic/hot/list";
    public static final String TOPIC_LIST = BASE_URL + "/topic/list";
    public static final String TOPIC_NEW_LIST = BASE_URL + "/topic/new/list";
    public static final String TOPIC_REPLY = BASE_URL + "/topic/reply";
    public static final String TOPIC_REPLY_LIST = BASE_URL + "/topic/reply/list";
    public static final String TOTAL_MATCH_NUMBER = BASE_URL + "/total/match/number";
    public static final String UPDATE_PLAY_COUNT = BASE_URL + "/update/play/count";
    public static final String UPDATE_TASK_STATUS = BASE_URL + "/update/task/status";
    public static final String UPDATE_USERINFO = BASE_URL + "/update/userinfo";
    public static final String UPLOAD_ALBUM = BASE_URL + "/upload/album";
    public static final String UPLOAD_FILE = BASE_URL + "/upload/file";
    public static final String USER_BASEINFO = BASE_URL + "/user/baseinfo";
    public static final String USER_HELLO_STATUS = BASE_URL + "/user/hello/status";
    public static final String USER_INFO = BASE_URL + "/user/info";
    public static final String USER_LOGIN = BASE_URL + "/user/login";
    public static final String USE_AVATAR = BASE_URL + "/use/avatar";
    public static final String USE_BUBBLE = BASE_URL + "/use/bubble";
    public static final String VIP_BENEFITS = BASE_URL + "/vip/benefits";
    public static final String VIP_PAY_LIST = BASE_URL + "/vip/pay/list";
    public static final String WAVE_HISTORY = BASE_URL + "/wave/history";
    public static final String WECHAT_BIND_PHONE = BASE_URL + "/wechat/bind/phone";
    public static final String WECHAT_UNBIND_PHONE = BASE_URL + "/wechat/unbind/phone";
    public static final String XQ_FILTER_LIST = BASE_URL + "/xq/filter/list";

    /** Key of the request signature: Sign = hex(HMAC-SHA256(REQUEST_SECRET, body + Timestamp)). */
    public static final String REQUEST_SECRET = "sample-request-secret";
    /** App id of the instant-messaging service (an int, as TUILogin.login takes it). */
    public static final int IM_SDK_APPID = 1400000001;
    /** IM account of the customer service; numeric, like every user id. */
    public static final String SERVICE_ACCOUNT_ID = "10000";
    public static final String SERVICE_ACCOUNT_NAME = "心觅客服";
    public static final String WECHAT_APPID = "wx0000000000000000";
    public static final String TALKINGDATA_APPID = "SAMPLE-TALKINGDATA-APPID";
}
