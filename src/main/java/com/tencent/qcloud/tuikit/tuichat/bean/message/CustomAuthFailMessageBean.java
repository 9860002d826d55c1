/*
 * Parses a custom chat message whose payload is JSON with a "data" object holding content, type
 * and an optional homepageId, and exposes those values to the card view through getters. The
 * conversation list shows a fixed bracketed label for it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import org.json.JSONObject;

public class CustomAuthFailMessageBean extends TUIMessageBean {

    private String content;
    private String type;
    private String homepageId;

    public CustomAuthFailMessageBean() {

    }

    public String getHomepageId(){return homepageId;}

    public String getContent(){return content;}

    public String getType(){return type;}


    @Override
    public String onGetDisplayString() {
        return "[认证失败]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonstr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            jsonObject = jsonObject.getJSONObject("data");

            content = jsonObject.getString("content");
            type = jsonObject.getString("type");
            // An absent homepageId becomes an empty string, so after a successful parse the getter
            // returns non-null.
            if(jsonObject.has("homepageId"))
            {
                homepageId = jsonObject.getString("homepageId");
            }else
            {
                homepageId = "";
            }

        } catch (Exception e) {
            return;
        }

    }
}
