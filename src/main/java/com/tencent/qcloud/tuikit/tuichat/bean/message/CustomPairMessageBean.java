package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import org.json.JSONObject;

/**
 * Chat bean for a match card ("PAIR"), filled from the custom element's JSON payload. pairType
 * picks what the card shows: 1 a text, 2 interests, 3 green lines, 4 cooperation style, 5 MBTI,
 * 6 intimacy core needs (text1, and text2 for the other side's list), 7 a voice match, 8 a video
 * match (contentLink, cover), 9 a picture match (contentLink); for 7 and 9 text1 is the star score.
 */
public class CustomPairMessageBean extends TUIMessageBean {

    private String name;
    private String image;
    private String city;
    private String hometown;
    private String gender;
    private boolean isReal;
    private String avatarImage;
    private int avatarPosition;
    private boolean isVIP;
    private int pairType;
    private String text1;
    private String text2;
    private String contentLink;
    private String cover;

    public CustomPairMessageBean() {

    }

    public String getName(){return name;}
    public String getImage(){return image;}
    public String getCity(){return city;}
    public String getHometown(){return hometown;}
    public String getGender(){return gender;}
    public boolean isReal(){return isReal;}
    public String getAvatarImage(){return avatarImage;}
    public int getAvatarPosition(){return avatarPosition;}
    public boolean isVIP(){return isVIP;}
    public int getPairType(){return pairType;}
    public String getText1(){return text1;}
    public String getText2(){return text2;}
    public String getContentLink(){return contentLink;}
    public String getCover(){return cover;}


    @Override
    public String onGetDisplayString() {
        return "[匹配]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // With no custom element the strings are empty (city and hometown stay null, shown as
        // 暂无), the flags false and the numbers 0, so no section is shown.
        if(v2TIMMessage.getCustomElem() == null)
        {
            name = "";
            image = "";
            gender = "";
            isReal = false;
            avatarImage = "";
            avatarPosition = 0;
            isVIP = false;
            pairType = 0;
            text1 = "";
            text2 = "";
            contentLink = "";
            cover = "";
        }
        else
        {
            String jsonstr = new String(v2TIMMessage.getCustomElem().getData());
            try {
                JSONObject jsonObject = new JSONObject(jsonstr);
                // All fields live under the nested "data" object.
                jsonObject = jsonObject.getJSONObject("data");

                // name through pairType are required. A missing key throws, and the catch
                // returns, leaving that field and every later one at its previous value.
                name = jsonObject.getString("name");
                image = jsonObject.getString("image");
                gender = jsonObject.getString("gender");
                isReal = jsonObject.getBoolean("isReal");
                pairType = jsonObject.getInt("pairType");
                // city and hometown stay null when absent; the card then shows 暂无.
                city = jsonObject.has("city") ? jsonObject.getString("city") : null;
                hometown = jsonObject.has("hometown") ? jsonObject.getString("hometown") : null;
                // The section fields are "" when absent.
                text1 = jsonObject.optString("text1", "");
                text2 = jsonObject.optString("text2", "");
                contentLink = jsonObject.optString("contentLink", "");
                cover = jsonObject.optString("cover", "");
                // avatarImage and avatarPosition go together, as in the other card beans.
                if(jsonObject.has("avatarImage"))
                {
                    avatarImage = jsonObject.getString("avatarImage");
                    avatarPosition = jsonObject.getInt("avatarPosition");
                }else
                {
                    avatarImage = "";
                    avatarPosition = 0;
                }
                // isVIP is optional and is false when absent.
                if(jsonObject.has("isVIP"))
                {
                    isVIP = jsonObject.getBoolean("isVIP");
                }else
                {
                    isVIP = false;
                }

            } catch (Exception e) {
                return;
            }
        }
    }
}
