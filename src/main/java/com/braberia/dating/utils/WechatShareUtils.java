/*
 * Builds WeChat share requests through the open SDK and offers them from a bottom-sheet dialog
 * with a chat row, a timeline row and a cancel row. showShareDialog is the only public entry
 * point. A tap picks a sender by the dialog type: shareURL for a web page or shareMiniapp for a
 * mini program card. For types 1 to 4 the tap also posts a share record, and for types 1 and 4 a
 * task update. Both senders create the API with the app id from Constant, stop with a toast when
 * WeChat is not installed, and encode their bitmap as PNG bytes for the thumbnail.
 */
package com.braberia.dating.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braberia.dating.R;
import com.braberia.dating.other.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
public class WechatShareUtils {

    /**
     * 会话：0 朋友圈：1
     */
    private static void shareApp(Context context, int scene) {
        // Shares the fixed download page as a web link with the bundled app icon as thumbnail;
        // scene goes straight into the request, so one method serves both chat and timeline.
        shareURL(context,
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.braberia.dating",
                "心觅",
                "红娘月老，红线牵手\n郎才女貌，一辈到老。",
                BitmapFactory.decodeResource(context.getResources(),R.mipmap.app_icon),
                scene);
    }

    private static void shareWebToTimeline(Context context, String title, String desc, Bitmap bmp,String url) {
        // Scales the thumbnail to 80 by 80 pixels whatever the source size, and always targets the
        // timeline scene.
        shareURL(context,url,title,desc,
                Bitmap.createScaledBitmap(bmp,80, 80, true),
                SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Sends a mini program card, always into a chat because the scene is fixed to session. type
     * picks the page path: 1 activity detail, 2 store detail, 3 a find page with id appended, 4 a
     * fixed page that ignores id; any other value leaves path unset.
     */
    private static void shareMiniapp(Context context, String title, String desc, Bitmap bmp, String id, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WECHAT_APPID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "安装微信后才可以使用微信分享!", Toast.LENGTH_LONG).show();
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgram.webpageUrl = "https://app.example/";

        // 正式版:0，测试版:1，体验版:2
        miniProgram.miniprogramType = 0;

        // 小程序原始id
        miniProgram.userName = "YOUR_MINIPROGRAM_ID";

        //小程序页面路径
        switch (type) {
            case 1:
                miniProgram.path = "/pagesS/activityPage/activityDetail/activityDetail?activityId=" + id;
                break;
            case 2:
                miniProgram.path = "/pagesS/storePage/storeDetail/storeDetail?storeId=" + id;
                break;
            case 3:
                // id is appended as is, so id "detail?itemId=42" gives the path
                // "/pagesSub/find/detail?itemId=42".
                miniProgram.path = "/pagesSub/find/" + id;
                break;
            case 4:
                miniProgram.path = "/pagesS/homePage/franchisee/franchisee";
                break;
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        // The card thumbnail is scaled to 200 by 200 pixels, larger than the 80 by 80 used for
        // timeline web shares.
        msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bmp, 200, 200, true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Sends a web page link; bmp is encoded at the size it arrives in, so callers that pass it
     * unscaled (dialog type 5 does) send it at full size.
     */
    private static void shareURL(Context context, String url,String title,String desc,Bitmap bmp,int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WECHAT_APPID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "安装微信后才可以使用微信分享!", Toast.LENGTH_LONG).show();
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = bmpToByteArray(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * type selects what is shared: 1 the app, 2 an activity, 3 a store, 4 a find item whose id
     * must contain "itemId=", 5 an arbitrary url. url is read only for type 5, and type 5 ignores
     * id. Any other type shares nothing but still closes the sheet on tap.
     */
    public static void showShareDialog(Context context, int type, String title, String desc, String id, Bitmap bmp, String url) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        View view = View.inflate(context, R.layout.wechat_share_view, null);

        LinearLayout shareSession = view.findViewById(R.id.wechatshare_session);
        LinearLayout shareTimelines = view.findViewById(R.id.wechatshare_timeline);
        TextView shareCancel = view.findViewById(R.id.wechatshare_cancel);
        // The chat row sends every type into a chat. Types 1 to 4 report the share through
        // commitShare with position "1" for the chat row; type 5 reports nothing.
        shareSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        shareApp(context, SendMessageToWX.Req.WXSceneSession);
                        commitShare("1","1",id);
                        updateTaskStatus("4");
                        break;
                    case 2:
                        shareMiniapp(context, title, desc, bmp, id, 1);
                        commitShare("3","1",id);
                        break;
                    case 3:
                        shareMiniapp(context, title, desc, bmp, id, 2);
                        commitShare("4","1",id);
                        break;
                    case 4:
                        shareMiniapp(context, title, desc, bmp, id, 3);
                        // Only the text after the first "itemId=" is reported: id
                        // "detail?itemId=42" gives detailId "42". An id without that marker makes
                        // the index 1 lookup throw after the card has already been sent, so no
                        // record is posted.
                        String itemId = id.split("itemId=")[1];
                        commitShare("2","1",itemId);
                        updateTaskStatus("1");
                        break;
                    case 5:
                        shareURL(context,url,title,desc,bmp, SendMessageToWX.Req.WXSceneSession);
                        break;
                }
                // Dismissal comes after the switch, so the sheet closes once the send and report
                // calls have returned, for unknown types too.
                bottomSheetDialog.dismiss();
            }
        });
        shareTimelines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareIdUrl;
                switch (type) {
                    case 1:
                        shareApp(context, SendMessageToWX.Req.WXSceneTimeline);
                        commitShare("1","2",id);
                        updateTaskStatus("4");
                        break;
                    case 2:
                        shareIdUrl = "https://app.example/active/#/bannerActivity?activeId=" +  id + "&shareStatus=true";
                        shareWebToTimeline(context,title,desc,bmp,shareIdUrl);
                        commitShare("3","2",id);
                        break;
                    case 3:
                        shareIdUrl = "https://app.example/active/#/storeDetail?storeId=" +  id + "&shareStatus=true";
                        shareWebToTimeline(context,title,desc,bmp,shareIdUrl);
                        commitShare("4","2",id);
                        break;
                    case 4:
                        // Type 4 shares the fixed download page rather than the find item, yet
                        // still reports the item id parsed from id.
                        shareWebToTimeline(context, title, desc, bmp, "https://a.app.qq.com/o/simple.jsp?pkgname=com.braberia.dating");
                        String itemId = id.split("itemId=")[1];
                        commitShare("2","2",itemId);
                        updateTaskStatus("1");
                        break;
                    case 5:
                        shareURL(context,url,title,desc,bmp, SendMessageToWX.Req.WXSceneTimeline);
                        break;
                }
                bottomSheetDialog.dismiss();
            }
        });
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private static byte[] bmpToByteArray(final Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * Posts a share record. type is the content code chosen in showShareDialog (1 app, 2 find
     * item, 3 activity, 4 store), and positionType is "1" for chat or "2" for timeline. Both
     * callbacks are empty, so a failed post neither shows anything nor affects the share.
     */
    private static void commitShare(String type, String positionType, String detailId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", type);
            jsonObject.put("positionType", positionType);
            jsonObject.put("detailId", detailId);
        } catch (JSONException e) {
            // A JSONException becomes an unchecked exception, which escapes into the click handler
            // that called this.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_SHARE_ADD, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject entity) {
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /**
     * Posts a task update with only the user id and a type code. showShareDialog sends "4" after
     * an app share and "1" after a find item share, from either row, and the response is ignored
     * as in commitShare.
     */
    private static void updateTaskStatus(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_TASK_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject entity) {
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
