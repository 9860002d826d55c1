/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMUserFullInfo): a user's IM profile as
 * the stand-in server gives it (custom fields such as "Birthday" as UTF-8 bytes).
 */
package com.tencent.imsdk.v2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;
    private String faceUrl;
    private final HashMap<String, byte[]> customInfo = new HashMap<>();

    V2TIMUserFullInfo() {
    }

    static V2TIMUserFullInfo fromJson(JSONObject o) {
        V2TIMUserFullInfo u = new V2TIMUserFullInfo();
        u.userID = o.optString("userID");
        u.nickName = o.optString("nickName");
        u.faceUrl = o.optString("faceUrl");
        JSONObject custom = o.optJSONObject("customInfo");
        if (custom != null) {
            for (Iterator<String> it = custom.keys(); it.hasNext(); ) {
                String k = it.next();
                u.customInfo.put(k, custom.optString(k).getBytes(StandardCharsets.UTF_8));
            }
        }
        return u;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
