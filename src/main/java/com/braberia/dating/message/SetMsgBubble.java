/*
 * Styles chat message bubbles. Messages from the signed-in user and from the peer each get either
 * a custom bubble image and text color fetched from the server, or the theme default.
 * setSelfBubble and setOtherBubble each check a one-entry static cache (a bubble plus the user id
 * it belongs to). On a hit they style the views at once; on a miss they reset the cache, POST to
 * the bubble endpoint and style the same views in the callback. Both methods share the padding
 * fields, captured from the first msgArea seen, so the default style can restore padding that a
 * custom bubble set to zero. A bubble with id "-1" records that no active bubble was found, so the
 * default is applied without another request.
 */
package com.braberia.dating.message;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braberia.dating.model.MsgBubble;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static and shared by every chat view, with one cached entry per side rather than
 * per user, so asking for a different user replaces that side's entry.
 */
public class SetMsgBubble {

 /**
  * Cached bubble per side: null means not fetched yet or a fetch is still pending, and id "-1"
  * means a fetch returned no usable bubble.
  */
 public static MsgBubble selfBubble, otherBubble;

 /**
  * User id each cached bubble belongs to; a cache hit needs the bubble to be non-null and this id
  * to equal the one being asked for.
  */
 public static String selfUserId = "", otherUserId = "";

 /**
  * Lookup from bubble id to drawable, built on first use by getSelfResid.
  */
 public static HashMap<String,Integer> selfBubbleMap;

 /**
  * Lookup from bubble id to drawable for the peer side, built on first use by getOtherResid.
  */
 public static HashMap<String,Integer> otherBubbleMap;

 /**
  * -1 means the layout padding is not captured yet; the four values are always assigned together,
  * so checking padding_bottom alone is enough.
  */
 public static int padding_bottom = -1, padding_top = -1, padding_left = -1, padding_right = -1;

 /**
  * Styles a message sent by the signed-in user. Non-VIP users always get the default style. VIP
  * users get the cached bubble if it belongs to the current user id; otherwise a fetch starts and
  * the views are styled when it returns.
  */
 public static void setSelfBubble(LinearLayout msgArea, TextView msgBodyText){
     // Capture the layout's own padding once, before any branch sets it to zero, so that later
     // default styling can put it back.
     if (padding_bottom == -1) {
         padding_bottom = msgArea.getPaddingBottom();
         padding_top = msgArea.getPaddingTop();
         padding_left = msgArea.getPaddingLeft();
         padding_right = msgArea.getPaddingRight();
     }

     // The VIP check runs before the cache, so for non-VIP users the cache is never read or
     // filled.
     if(!SPUtils.getUserInfo().isIsVIP()){
         msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(XMApplication.application, 2130968779));
         msgArea.setPadding(padding_left, padding_top, padding_right, padding_bottom);
         msgBodyText.setTextColor(0xff000000);
         msgBodyText.setBackgroundResource(0);
         msgBodyText.setPadding(0, 0, 0, 0);
         msgBodyText.requestLayout();
         msgBodyText.invalidate();
         return;
     }

     if(SetMsgBubble.selfBubble !=null && SetMsgBubble.selfUserId.equals(SPUtils.getUserId())){
         // Id "-1" is the marker stored after a fetch that found no active bubble.
         if(SetMsgBubble.selfBubble.getId().equals("-1")){
             msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(XMApplication.application, 2130968779));
             msgArea.setPadding(padding_left, padding_top, padding_right, padding_bottom);
             msgBodyText.setTextColor(0xff000000);
             msgBodyText.setBackgroundResource(0);
             msgBodyText.setPadding(0, 0, 0, 0);
             msgBodyText.requestLayout();
             msgBodyText.invalidate();
         }else{
             // For a custom bubble the drawable goes on the text view, so the outer area is made
             // transparent and unpadded.
             msgArea.setBackgroundColor(0x00000000);
             msgArea.setPadding(0, 0, 0, 0);
             // The text color is a hex RGB string with alpha forced to opaque. For example,
             // "FF0000" parses to 0xFF0000, and OR-ing it with 0xff000000 gives 0xFFFF0000. A
             // string that is not hex throws NumberFormatException.
             int color = (0xff << 24) | Integer.parseInt(SetMsgBubble.selfBubble.getTextColor(), 16);
             msgBodyText.setTextColor(color);
             // Maps the bubble id to its drawable; only ids "1" to "20" are in the map.
             int resid = getSelfResid(SetMsgBubble.selfBubble.getId());
             msgBodyText.setBackgroundResource(resid);
         }
     }else{
         // The cache is pointed at the current user before the request goes out. selfBubble stays
         // null until the response arrives, so calls made in the meantime start their own
         // requests.
         SetMsgBubble.selfUserId = SPUtils.getUserId();
         SetMsgBubble.selfBubble = null;
         JSONObject jsonObject = new JSONObject();
         try {
             jsonObject.put("userId",SPUtils.getUserId());
             // Requests page 1 with up to 1000 entries, though only the first entry is used.
             jsonObject.put("size","1000");
             jsonObject.put("current","1");
         } catch (JSONException e) {
             throw new RuntimeException(e);
         }
         // The callback styles the views passed to this call and fills the cache for later calls.
         // failure does nothing, so the cache stays null and the next call fetches again.
         XMHTTP.jsonPost(Constant.MY_BUBBLE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {

             @Override
             public void success(String code, JSONObject jsonObject) {
                 try {
                     JSONArray list = jsonObject.getJSONArray("list");
                     if(list.length()>0){
                         // Only the first listed bubble is considered, and it is adopted only when
                         // its userStatus is 1.
                         MsgBubble bubble = new Gson().fromJson(list.get(0).toString(),MsgBubble.class);
                         if(bubble.getUserStatus()==1){
                             SetMsgBubble.selfBubble = bubble;
                             msgArea.setBackgroundColor(0x00000000);

                             msgArea.setPadding(0, 0, 0, 0);

                             int color = (0xff << 24) | Integer.parseInt(SetMsgBubble.selfBubble.getTextColor(), 16);
                             msgBodyText.setTextColor(color);

                             int resid = getSelfResid(SetMsgBubble.selfBubble.getId());
                             msgBodyText.setBackgroundResource(resid);
                         }

                     }
                     // This is reached when the list is empty or the first bubble's userStatus is
                     // not 1. It stores the "-1" marker so that later calls apply the default
                     // without fetching again.
                     if(SetMsgBubble.selfBubble==null){
                         SetMsgBubble.selfBubble = new MsgBubble();
                         SetMsgBubble.selfBubble.setId("-1");

                         msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(XMApplication.application, 2130968779));
                         msgArea.setPadding(padding_left, padding_top, padding_right, padding_bottom);

                         msgBodyText.setTextColor(0xff000000);
                         msgBodyText.setBackgroundResource(0);
                         msgBodyText.setPadding(0, 0, 0, 0);
                         msgBodyText.requestLayout();
                         msgBodyText.invalidate();
                     }

                 } catch (JSONException ignored) {
                 }
             }
             @Override
             public void failure(String code, String msg) {
             }

         });
     }
 }

    /**
     * Same flow as setSelfBubble, but for the other participant. The cache is keyed by the given
     * id rather than the stored user id, there is no VIP check, and the default background comes
     * from a different theme attribute id.
     */
    public static void setOtherBubble(String id, LinearLayout msgArea, TextView msgBodyText){
        if (padding_bottom == -1) {
            padding_bottom = msgArea.getPaddingBottom();
            padding_top = msgArea.getPaddingTop();
            padding_left = msgArea.getPaddingLeft();
            padding_right = msgArea.getPaddingRight();
        }
        // Cache hit only when a bubble is stored and it was fetched for this same id.
        if(SetMsgBubble.otherBubble !=null && SetMsgBubble.otherUserId.equals(id)){
            if(SetMsgBubble.otherBubble.getId().equals("-1")){
                msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(XMApplication.application, 2130968777));
                msgArea.setPadding(padding_left, padding_top, padding_right, padding_bottom);
                msgBodyText.setTextColor(0xff000000);
                msgBodyText.setBackgroundResource(0);
                msgBodyText.setPadding(0, 0, 0, 0);
                msgBodyText.requestLayout();
                msgBodyText.invalidate();
            }else{
                msgArea.setBackgroundColor(0x00000000);
                msgArea.setPadding(0, 0, 0, 0);
                int color = (0xff << 24) | Integer.parseInt(SetMsgBubble.otherBubble.getTextColor(), 16);
                msgBodyText.setTextColor(color);
                int resid = getOtherResid(SetMsgBubble.otherBubble.getId());
                msgBodyText.setBackgroundResource(resid);
            }
        }else{
            // Claim the single peer slot for this id before fetching; the callback compares
            // against it.
            SetMsgBubble.otherUserId = id;
            SetMsgBubble.otherBubble = null;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId",id);
                jsonObject.put("size","1000");
                jsonObject.put("current","1");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            XMHTTP.jsonPost(Constant.MY_BUBBLE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {

                @Override
                public void success(String code, JSONObject jsonObject) {
                    // Drops a response for an id that is no longer the cached one. This happens,
                    // for example, when a call for another user replaced otherUserId before this
                    // reply arrived, and dropping it keeps that user's cache and views from being
                    // overwritten.
                    if(!id.equals(SetMsgBubble.otherUserId)){
                        return;
                    }
                    try {
                        JSONArray list = jsonObject.getJSONArray("list");
                        if(list.length()>0){
                            MsgBubble bubble = new Gson().fromJson(list.get(0).toString(),MsgBubble.class);
                            if(bubble.getUserStatus()==1){
                                SetMsgBubble.otherBubble = bubble;
                                msgArea.setBackgroundColor(0x00000000);
                                msgArea.setPadding(0, 0, 0, 0);

                                int color = (0xff << 24) | Integer.parseInt(SetMsgBubble.otherBubble.getTextColor(), 16);
                                msgBodyText.setTextColor(color);

                                int resid = getOtherResid(SetMsgBubble.otherBubble.getId());
                                msgBodyText.setBackgroundResource(resid);
                            }

                        }
                        // An empty list or an inactive first bubble stores the "-1" marker and
                        // restores the default style and captured padding.
                        if(SetMsgBubble.otherBubble==null){
                            SetMsgBubble.otherBubble = new MsgBubble();
                            SetMsgBubble.otherBubble.setId("-1");

                            msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(XMApplication.application, 2130968777));
                            msgArea.setPadding(padding_left, padding_top, padding_right, padding_bottom);

                            msgBodyText.setTextColor(0xff000000);
                            msgBodyText.setBackgroundResource(0);
                            msgBodyText.setPadding(0, 0, 0, 0);
                            msgBodyText.requestLayout();
                            msgBodyText.invalidate();
                        }

                    } catch (JSONException ignored) {
                    }
                }
                @Override
                public void failure(String code, String msg) {
                }

            });
        }
    }

    /**
     * Builds the map on first call, mapping ids "1" to "20" to bubble_img_1 to bubble_img_20. The
     * Integer result is unboxed to int, so an id missing from the map throws NullPointerException.
     */
    private static int getSelfResid(String id){
        if(selfBubbleMap == null){
            selfBubbleMap = new HashMap<>();
            selfBubbleMap.put("1",R.drawable.bubble_img_1);
            selfBubbleMap.put("2",R.drawable.bubble_img_2);
            selfBubbleMap.put("3",R.drawable.bubble_img_3);
            selfBubbleMap.put("4",R.drawable.bubble_img_4);
            selfBubbleMap.put("5",R.drawable.bubble_img_5);
            selfBubbleMap.put("6",R.drawable.bubble_img_6);
            selfBubbleMap.put("7",R.drawable.bubble_img_7);
            selfBubbleMap.put("8",R.drawable.bubble_img_8);
            selfBubbleMap.put("9",R.drawable.bubble_img_9);
            selfBubbleMap.put("10",R.drawable.bubble_img_10);
            selfBubbleMap.put("11",R.drawable.bubble_img_11);
            selfBubbleMap.put("12",R.drawable.bubble_img_12);
            selfBubbleMap.put("13",R.drawable.bubble_img_13);
            selfBubbleMap.put("14",R.drawable.bubble_img_14);
            selfBubbleMap.put("15",R.drawable.bubble_img_15);
            selfBubbleMap.put("16",R.drawable.bubble_img_16);
            selfBubbleMap.put("17",R.drawable.bubble_img_17);
            selfBubbleMap.put("18",R.drawable.bubble_img_18);
            selfBubbleMap.put("19",R.drawable.bubble_img_19);
            selfBubbleMap.put("20",R.drawable.bubble_img_20);
        }
        return selfBubbleMap.get(id);
    }

    /**
     * Like getSelfResid, except that ids "4" to "20" map to the _invert drawables while "1" to "3"
     * reuse the same images as the self side.
     */
    private static int getOtherResid(String id){
        if(otherBubbleMap == null){
            otherBubbleMap = new HashMap<>();
            otherBubbleMap.put("1",R.drawable.bubble_img_1);
            otherBubbleMap.put("2",R.drawable.bubble_img_2);
            otherBubbleMap.put("3",R.drawable.bubble_img_3);
            otherBubbleMap.put("4",R.drawable.bubble_img_4_invert);
            otherBubbleMap.put("5",R.drawable.bubble_img_5_invert);
            otherBubbleMap.put("6",R.drawable.bubble_img_6_invert);
            otherBubbleMap.put("7",R.drawable.bubble_img_7_invert);
            otherBubbleMap.put("8",R.drawable.bubble_img_8_invert);
            otherBubbleMap.put("9",R.drawable.bubble_img_9_invert);
            otherBubbleMap.put("10",R.drawable.bubble_img_10_invert);
            otherBubbleMap.put("11",R.drawable.bubble_img_11_invert);
            otherBubbleMap.put("12",R.drawable.bubble_img_12_invert);
            otherBubbleMap.put("13",R.drawable.bubble_img_13_invert);
            otherBubbleMap.put("14",R.drawable.bubble_img_14_invert);
            otherBubbleMap.put("15",R.drawable.bubble_img_15_invert);
            otherBubbleMap.put("16",R.drawable.bubble_img_16_invert);
            otherBubbleMap.put("17",R.drawable.bubble_img_17_invert);
            otherBubbleMap.put("18",R.drawable.bubble_img_18_invert);
            otherBubbleMap.put("19",R.drawable.bubble_img_19_invert);
            otherBubbleMap.put("20",R.drawable.bubble_img_20_invert);
        }
        return otherBubbleMap.get(id);
    }

}
