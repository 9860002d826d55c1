/*
 * Handles push events from the JPush library. Opening a notification saves its extras, launches
 * the app and, for a logged-in user, opens the screen named by the extras' targetPage field. An
 * arriving "meet" notification triggers a refresh broadcast, and a "scoreTask" custom message
 * opens the points dialog with its score. JSON errors are swallowed in each handler, so a
 * malformed payload quietly ends the handling.
 */
package com.braberia.dating.other;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.braberia.dating.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XMJpushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Null or empty extras do nothing at all, not even launching the app.
        if (notificationMessage.notificationExtras != null && !notificationMessage.notificationExtras.equals("")) {
            // Saved before launching, whether or not a user is logged in.
            SPUtils.setNotificationMessage(notificationMessage.notificationExtras);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.braberia.dating");
            // NEW_TASK is required because a receiver context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // An empty token means logged out; in that case only the launcher opens.
            if (!SPUtils.getLoginToken().equals("")) {
                String notificationExtras = notificationMessage.notificationExtras;
                try {
                    //获取JSONObject
                    JSONObject jsonObject = new JSONObject(notificationExtras);
                    if (jsonObject.has("targetPage")) {
                        // The three checks are independent; get returns an Object, so only a
                        // string value equal to the page name matches, and an unknown name opens
                        // nothing beyond the launcher.
                        if (jsonObject.get("targetPage").equals("momentLike")) {
                            Intent intent1 = new Intent();
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setClassName("com.braberia.dating", "com.braberia.dating.message.PraiseMsgAty");
                            XMApplication.application.startActivity(intent1);
                        }
                        if (jsonObject.get("targetPage").equals("userLike")) {
                            Intent intent1 = new Intent();
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setClassName("com.braberia.dating", "com.braberia.dating.message.LoveMsgAty");
                            XMApplication.application.startActivity(intent1);
                        }
                        if (jsonObject.get("targetPage").equals("reply")) {
                            Intent intent1 = new Intent();
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setClassName("com.braberia.dating", "com.braberia.dating.message.ReplyMsgAty");
                            XMApplication.application.startActivity(intent1);
                        }

                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        String notificationExtras = notificationMessage.notificationExtras;
        // Only null returns here; an empty string reaches the parser, throws JSONException and is
        // ignored.
        if (notificationExtras == null) {
            return;
        }
        try {
            //获取JSONObject
            JSONObject jsonObject = new JSONObject(notificationExtras);
            if (jsonObject.has("targetPage")) {
                // Only "meet" is acted on; the broadcast carries no extras, just the refresh
                // action.
                if (jsonObject.get("targetPage").equals("meet")) {
                    Intent intent = new Intent();
                    intent.setAction("com.braberia.dating.myhelp.refresh");
                    context.sendBroadcast(intent);
                }
            }
        } catch (JSONException e) {
        }
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Other content types are ignored.
        if (customMessage.contentType.equals("scoreTask")) {
            try {
                JSONObject jsonObject = new JSONObject(customMessage.message);
                // getString throws when score is missing, so no dialog opens; e.g. {"score":"10"}
                // passes "10" as the extra.
                String score = jsonObject.getString("score");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("score", score);
                intent.setClassName("com.braberia.dating", "com.braberia.dating.points.PointsDialogAty");
                XMApplication.application.startActivity(intent);
            } catch (JSONException e) {
            }
        }
    }
}
