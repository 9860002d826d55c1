package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Chat bean for a new-style 觅信 ("mixinNew"), filled from the custom element's JSON payload.
 * type 1 is a text (text), 2 a photo and 3 a voice message; for 2 and 3 the first entry of links
 * is the file's URL.
 */
public class CustomMiXinNewMessageBean extends TUIMessageBean {

    private String name;
    private String image;
    private String city;
    private String hometown;
    private String gender;
    private boolean isReal;
    private String avatarImage;
    private int avatarPosition;
    private boolean isVIP;
    private int type;
    private String text;
    private ArrayList<String> links;

    public CustomMiXinNewMessageBean() {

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
    public int getType(){return type;}
    public String getText(){return text;}
    public ArrayList<String> getLinks(){return links;}


    @Override
    public String onGetDisplayString() {
        return "[觅信]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // With no custom element every field gets an empty default (city and hometown stay null,
        // shown as 暂无).
        if(v2TIMMessage.getCustomElem() == null)
        {
            name = "";
            image = "";
            gender = "";
            isReal = false;
            avatarImage = "";
            avatarPosition = 0;
            isVIP = false;
            type = 0;
            text = "";
            links = new ArrayList<String>();
        }
        else
        {
            String jsonstr = new String(v2TIMMessage.getCustomElem().getData());
            try {
                JSONObject jsonObject = new JSONObject(jsonstr);
                // All fields live under the nested "data" object.
                jsonObject = jsonObject.getJSONObject("data");

                // name through type are required. A missing key throws, and the catch returns,
                // leaving that field and every later one at its previous value.
                name = jsonObject.getString("name");
                image = jsonObject.getString("image");
                gender = jsonObject.getString("gender");
                isReal = jsonObject.getBoolean("isReal");
                type = jsonObject.getInt("type");
                city = jsonObject.has("city") ? jsonObject.getString("city") : null;
                hometown = jsonObject.has("hometown") ? jsonObject.getString("hometown") : null;
                text = jsonObject.optString("text", "");
                // The value's text form is parsed again by Gson into a list, e.g. ["a.jpg"].
                if(jsonObject.has("links"))
                {
                    links = new Gson().fromJson(jsonObject.getString("links"), ArrayList.class);
                }else
                {
                    links = new ArrayList<String>();
                }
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
