/*
 * Sends chat-screen events to TalkingData analytics and turns re-authentication taps into screen
 * launches. clickReAuthBtn maps an event name either to an auth-status request for education, car
 * or home verification, or to a social-media list request. Each request posts the stored user id.
 * Its callback then either shows a toast or starts an activity from the application context with
 * FLAG_ACTIVITY_NEW_TASK. Request failures and parse errors produce no visible result.
 */
package com.braberia.dating.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.my.AuthDetailAty;
import com.braberia.dating.my.SocialUploadAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkingDataChatEvent {

    /**
     * Records the named event through TalkingDataSDK with no extra parameters.
     */
    public static void setEventName(String eventName){
        TalkingDataSDK.onEvent(XMApplication.application, eventName, null);
    }

    /**
     * Event names other than the four listed do nothing. optional is read only for "authHomepage",
     * where it is the id of the social entry to open.
     */
    public static void clickReAuthBtn(String eventName,String optional){
        switch (eventName) {
            case "authEducation":
                getAuthStatus(1);
                break;
            case "authCar":
                getAuthStatus(2);
                break;
            case "authHome":
                getAuthStatus(3);
                break;
            case "authHomepage":
                getSocialStatus(optional);
                break;
        }
    }

    /**
     * type 1, 2 and 3 select education, car and home. All three AuthType objects are built from
     * the one response, and the chosen one is then shown.
     */
    private static void getAuthStatus(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.AUTH_STATUS, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String info, JSONObject jsonObject) {
                try {
                    AuthType educationAuthType = new AuthType();
                    educationAuthType.setName("学历认证");
                    educationAuthType.setDesc("展示你的知识底气，吸引志趣相投的人");
                    educationAuthType.setBgColor(0xffE6E6F6);
                    educationAuthType.setBtnColor(0xffC7C7FF);
                    educationAuthType.setIcon(R.mipmap.myauth_type2_icon);
                    // getInt and getString throw when a field is missing, and the catch-all below
                    // then drops the whole result, so no toast or screen appears.
                    educationAuthType.setStatus(jsonObject.getInt("educationStatus"));
                    educationAuthType.setReason(jsonObject.getString("educationRejectReason"));
                    educationAuthType.setImage(jsonObject.getString("educationImage"));

                    AuthType carAuthType = new AuthType();
                    carAuthType.setName("车辆认证");
                    carAuthType.setDesc("细节见品味，从出行看生活态度");
                    carAuthType.setBgColor(0xffFFE5EF);
                    carAuthType.setBtnColor(0xffFFB2CF);
                    carAuthType.setIcon(R.mipmap.myauth_type3_icon);
                    carAuthType.setStatus(jsonObject.getInt("carStatus"));
                    carAuthType.setReason(jsonObject.getString("carRejectReason"));
                    carAuthType.setImage(jsonObject.getString("carImage"));

                    AuthType homeAuthType = new AuthType();
                    homeAuthType.setName("房产认证");
                    homeAuthType.setDesc("让稳定与责任成为你最安心的标签");
                    homeAuthType.setBgColor(0xffDBF6E9);
                    homeAuthType.setBtnColor(0xff9CEAC6);
                    homeAuthType.setIcon(R.mipmap.myauth_type4_icon);
                    homeAuthType.setStatus(jsonObject.getInt("homeStatus"));
                    homeAuthType.setReason(jsonObject.getString("homeRejectReason"));
                    homeAuthType.setImage(jsonObject.getString("homeImage"));

                    // Stays null for a type other than 1, 2 or 3; the status read below then
                    // throws and is swallowed by the same catch.
                    AuthType checkedType = null;
                    switch (type) {
                        case 1:
                            checkedType = educationAuthType;
                            break;
                        case 2:
                            checkedType = carAuthType;
                            break;
                        case 3:
                            checkedType = homeAuthType;
                            break;
                    }
                    // Status 2 counts as completed and shows a toast of the type's name plus a
                    // completed suffix. Any other status opens AuthDetailAty with the AuthType
                    // passed as the "authInfo" extra.
                    if (checkedType.getStatus() == 2) {
                        Toast.makeText(XMApplication.application, checkedType.getName()+"已完成", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(XMApplication.application, AuthDetailAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("authInfo", checkedType);
                        intent.putExtras(bundle);
                        // Required because the activity is started from the application context,
                        // not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        XMApplication.application.startActivity(intent);
                    }
                }catch (Exception ignored){

                }
            }

            @Override
            public void failure(String code, String msg) {
            }

        });
    }

    /**
     * Fetches the user's social list and opens SocialUploadAty for the entry whose id equals the
     * given id.
     */
    private static void getSocialStatus(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException ignored) {
        }
        XMHTTP.jsonPost(Constant.SOCIAL_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String code, JSONObject jsonObject) {
                AuthType socialMedia = null;
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // Scans the whole list without stopping early, so if several entries share the
                    // id, the last one wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AuthType authType = new Gson().fromJson(jsonArray.get(i).toString(), AuthType.class);
                        if (authType.getId().equals(id)) {
                            socialMedia = authType;
                        }
                    }

                } catch (JSONException ignored) {
                }
                // Nothing opens if no entry matched or a JSON error stopped the scan before a
                // match.
                if (socialMedia != null) {
                    Intent intent = new Intent(XMApplication.application, SocialUploadAty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("socialMedia", socialMedia);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    XMApplication.application.startActivity(intent);
                }
            }

            @Override
            public void failure(String code, String msg) {
            }

        });
    }
}
