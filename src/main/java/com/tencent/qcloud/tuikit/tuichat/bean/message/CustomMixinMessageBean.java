/*
 * Parses a custom profile-card message whose JSON "data" object carries name, age, image, height,
 * mbti, mixinTitle, images, gender and isReal, plus optional avatarImage/avatarPosition and isVIP,
 * into fields read through getters. When the message has no custom element, every field gets an
 * empty or default value instead, so views never meet nulls. Avatar fields and the VIP flag also
 * have setters, so they can be changed after parsing.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomMixinMessageBean extends TUIMessageBean {

    private String name;
    private String gender;
    private String age;
    private boolean isReal;
    private String image;
    private String height;
    private String mbti;
    private String mixinTitle;
    private ArrayList<String> images;
    private String avatarImage;
    private int avatarPosition;
    private boolean isVIP;

    public CustomMixinMessageBean() {

    }

    public boolean isVIP() {
        return isVIP;
    }
    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }


    public int getAvatarPosition(){return avatarPosition;}
    public void setAvatarPosition(int avatarPosition){this.avatarPosition = avatarPosition;}

    public String getAvatarImage(){return avatarImage;}
    public void setAvatarImage(String avatarImage){this.avatarImage = avatarImage;}

    public String getGender(){return gender;}

    public boolean isReal(){return isReal;}
    public String getImage(){return image;}
    public String getName(){return name;}
    public String getAge(){return age;}
    public String getHeight(){return height;}
    public String getMbti(){return mbti;}
    public String getMixinTitle(){return mixinTitle;}
    public ArrayList<String> getImages(){return images;}


    @Override
    public String onGetDisplayString() {
        return "[觅信]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Without a custom element there is nothing to parse, so all fields are reset to empty
        // strings, an empty list, false or 0.
        if(v2TIMMessage.getCustomElem() == null)
        {
            name = "";
            age = "";
            height = "";
            mbti = "";
            mixinTitle = "";
            images = new ArrayList<String>();
            gender = "";
            isReal = false;
            image = "";
            avatarImage = "";
            avatarPosition = 0;
            isVIP = false;
        }
        else
         {
            String jsonstr = new String(v2TIMMessage.getCustomElem().getData());
            try {
                JSONObject jsonObject = new JSONObject(jsonstr);
                jsonObject = jsonObject.getJSONObject("data");

                name = jsonObject.getString("name");
                age = jsonObject.getString("age");
                image = jsonObject.getString("image");
                height = jsonObject.getString("height");
                mbti = jsonObject.getString("mbti");
                mixinTitle = jsonObject.getString("mixinTitle");
                // The images value is read as text and Gson turns it into an ArrayList; for
                // example the text ["a.jpg","b.jpg"] yields two entries.
                images = new Gson().fromJson(jsonObject.getString("images"), ArrayList.class);
                gender = jsonObject.getString("gender");
                isReal = jsonObject.getBoolean("isReal");
            // avatarPosition is read only when avatarImage exists; if avatarImage is present but
            // avatarPosition is missing, getInt throws and parsing stops before isVIP is set.
            if(jsonObject.has("avatarImage"))
            {
                avatarImage = jsonObject.getString("avatarImage");
                avatarPosition = jsonObject.getInt("avatarPosition");
            }else
            {
                avatarImage = "";
                avatarPosition = 0;
            }
                // A missing isVIP key means not VIP.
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
