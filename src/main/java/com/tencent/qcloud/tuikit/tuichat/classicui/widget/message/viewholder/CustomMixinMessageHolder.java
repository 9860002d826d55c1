/*
 * Binds a custom chat message row that shows a person's profile card: an avatar, name, age, gender
 * badge, MBTI line and title text, plus optional verified and VIP marks, a photo grid and an
 * avatar overlay. The constructor looks up the views once. layoutVariableViews fills them from a
 * CustomMixinMessageBean each time the recycled row is bound to a message. Age is not stored in
 * the bean, so getUserAge asks the IM SDK for the user's profile and fills the age later through
 * calculateAge, using the view's tag to drop results for an earlier binding. Tapping the info
 * block or a photo starts an activity chosen by explicit package and class name.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMixinMessageBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holder for one message row type; getVariableLayout supplies the content layout whose ids the
 * constructor looks up.
 */
public class CustomMixinMessageHolder extends MessageContentHolder {

    private RoundedImageView headPic;
    /**
     * Two overlay slots for the same avatar decoration image; a binding shows at most one of them.
     */
    private ImageView headPicTop,headPicBottom;
    private TextView nickName,age,mbti,msgContent,realName;
    private LinearLayout genderll,infoll;
    private ImageView gendericon,vipIcon;
    private GridView photoGv;

    /**
     * itemView must come from custom_mixin_message_layout, or these lookups find nothing and later
     * binds fail.
     */
    public CustomMixinMessageHolder(View itemView) {
        super(itemView);
        headPic = itemView.findViewById(R.id.custom_xinmi_msg_headpic);
        headPicTop = itemView.findViewById(R.id.custom_xinmi_msg_headpictop);
        headPicBottom = itemView.findViewById(R.id.custom_xinmi_msg_headpicbottom);
        nickName = itemView.findViewById(R.id.custom_xinmi_msg_nickname);
        age = itemView.findViewById(R.id.custom_xinmi_msg_age);
        gendericon = itemView.findViewById(R.id.custom_xinmi_msg_gendericon);
        genderll = itemView.findViewById(R.id.custom_xinmi_msg_genderll);
        mbti = itemView.findViewById(R.id.custom_xinmi_msg_mbti);
        msgContent = itemView.findViewById(R.id.custom_xinmi_msg_content);
        photoGv = itemView.findViewById(R.id.custom_xinmi_msg_photogv);
        realName = itemView.findViewById(R.id.custom_xinmi_msg_realname);
        infoll = itemView.findViewById(R.id.custom_xinmi_msg_infoll);
        vipIcon = itemView.findViewById(R.id.custom_xinmi_msg_vipicon);
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        // A message of any other bean type leaves the views holding whatever the previous binding
        // set.
        if (!(msg instanceof CustomMixinMessageBean)) {
            return;
        }

        Glide.with(TUIChatService.getAppContext()).load(((CustomMixinMessageBean) msg).getImage()).into(headPic);

        // A new listener is set on every bind and captures msg, so a tap opens the profile for
        // this message's userId and not for an earlier binding of the recycled view.
        infoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Required because startActivity is called on the application context, not on an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.braberia.dating","com.braberia.dating.home.UserHomeAty");
                intent.putExtra("userId",msg.getUserId());
                TIMCommonService.getAppContext().startActivity(intent);
            }
        });

        nickName.setText(((CustomMixinMessageBean) msg).getName());
        // Clears the age text and starts an asynchronous lookup, so the age appears only once the
        // callback arrives.
        getUserAge(msg.getUserId());
        msgContent.setText(((CustomMixinMessageBean) msg).getMixinTitle());
        mbti.setText("MBTI\uff1a"+((CustomMixinMessageBean) msg).getMbti());
        if(((CustomMixinMessageBean) msg).isVIP()){
            vipIcon.setVisibility(View.VISIBLE);
        }else {
            vipIcon.setVisibility(View.GONE);
        }
        // Must run after nickName.setText, because the gradient width is measured from the text
        // currently set.
        setTextColorForVIP(nickName,((CustomMixinMessageBean) msg).isVIP());
        // Only the string "1" selects the male icon, background and text color; any other value,
        // including null, gets the female styling.
        if("1".equals(((CustomMixinMessageBean) msg).getGender())){
            gendericon.setImageResource(R.drawable.mimsg_man_icon);
            genderll.setBackgroundResource(R.drawable.mimsg_man_bg);
            age.setTextColor(0xFF00D1FF);
        }else {
            gendericon.setImageResource(R.drawable.mimsg_woman_icon);
            genderll.setBackgroundResource(R.drawable.mimsg_woman_bg);
            age.setTextColor(0xFFFF72B5);
        }

        if (((CustomMixinMessageBean) msg).isReal()){
            realName.setVisibility(View.VISIBLE);
        }else {
            realName.setVisibility(View.GONE);
        }

        // A null or empty list hides the grid; otherwise a fresh adapter and click listener are
        // installed for this message's photos.
        if(((CustomMixinMessageBean) msg).getImages()==null||((CustomMixinMessageBean) msg).getImages().size()==0){
            photoGv.setVisibility(View.GONE);
        }else {
            photoGv.setVisibility(View.VISIBLE);
            setPhotoGV(((CustomMixinMessageBean) msg).getImages(),photoGv);
        }

        // Both overlays are hidden first so a recycled row never keeps the previous message's
        // overlay; an empty avatarImage leaves both hidden, position 1 uses the top slot and any
        // other position uses the bottom slot.
        headPicTop.setVisibility(View.GONE);
        headPicBottom.setVisibility(View.GONE);
        if (!((CustomMixinMessageBean) msg).getAvatarImage().equals("")){
            if (((CustomMixinMessageBean) msg).getAvatarPosition()==1){
                headPicTop.setVisibility(View.VISIBLE);
                Glide.with(TUIChatService.getAppContext()).load(((CustomMixinMessageBean) msg).getAvatarImage()).into(headPicTop);
            }else {
                headPicBottom.setVisibility(View.VISIBLE);
                Glide.with(TUIChatService.getAppContext()).load(((CustomMixinMessageBean) msg).getAvatarImage()).into(headPicBottom);
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_mixin_message_layout;
    }

    /**
     * Sets up a three-column grid; the adapter and the click listener both capture photoList, so
     * every bind replaces them.
     */
    private void setPhotoGV(ArrayList<String> photoList, GridView gridView){
        gridView.setNumColumns(3);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int i) {
                // Clicks are resolved by position in onItemClick rather than through getItem or
                // getItemId.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                View view2 = View.inflate(TUIChatService.getAppContext(), R.layout.mixin_msg_photo_gvitem, null);
                ImageView imageView = (ImageView) view2.findViewById(R.id.mixin_msg_photo_gvitem_iv);
                Glide.with(TUIChatService.getAppContext()).load(photoList.get(i)).into(imageView);
                return view2;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.braberia.dating","com.braberia.dating.other.GalleryAty");
                // Passes the whole list and the tapped index so the gallery can open at the
                // selected photo.
                intent.putStringArrayListExtra("photoList",photoList);
                intent.putExtra("selectPosition",i);
                TIMCommonService.getAppContext().startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5
     * = 28.0, which casts to 28.
     */
    public int dip2px(float dpValue) {
        final float scale = TUIChatService.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void getUserAge(String userId){
        List<String> userIDList = new ArrayList<>();
        userIDList.add(userId);
        age.setText("");
        // The tag records which user this view is currently waiting for; the callback compares it
        // before writing anything.
        age.setTag(userId);
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // The view may have been bound to another message while the lookup was running.
                if (age.getTag() != userId) {
                    return;
                }
                // Reads only the first returned profile. The Birthday custom field holds bytes of
                // decimal text for epoch milliseconds, which are decoded with the default charset
                // and parsed as a long.
                if(null!=v2TIMUserFullInfos.get(0).getCustomInfo().get("Birthday")){
                    long birthday = Long.parseLong(new String(v2TIMUserFullInfos.get(0).getCustomInfo().get("Birthday")));
                    age.setText(calculateAge(birthday)+"");
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Computes whole years from a birth timestamp to the current date in the default time zone.
     * For a birthday of 20 March 2000 on 10 March 2024, the year difference is 24. The day
     * difference of -10 borrows March's 31 days and moves the month index from 2 to 1. The month
     * difference 1 - 2 = -1 then reduces the age to 23.
     */
    private int calculateAge(long birthdayMillis) {
        Date birthdayDate = new Date(birthdayMillis);
        Calendar birthday = Calendar.getInstance();
        birthday.setTime(birthdayDate);

        Date now = new Date();

        Calendar today = Calendar.getInstance();
        today.setTime(now);

        int birthdayYear = birthday.get(Calendar.YEAR);
        int todayYear = today.get(Calendar.YEAR);

        int birthdayMonth = birthday.get(Calendar.MONTH);
        int todayMonth = today.get(Calendar.MONTH);

        int birthdayDay = birthday.get(Calendar.DAY_OF_MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

// Get age based on year
        int age = todayYear - birthdayYear;

// If the birthday has not been reached yet this year, decrement age by one year
        int dayDiff = todayDay - birthdayDay;
        // Borrows a month using the length of today's month, as with subtraction in mixed units.
        if (dayDiff < 0) {
            dayDiff += today.getActualMaximum(Calendar.DAY_OF_MONTH);
            todayMonth--;
        }
        int monthDiff = todayMonth - birthdayMonth;
        // Calendar.MONTH runs from 0 to 11, so a negative difference means this year's birth month
        // has not yet been reached.
        if (monthDiff < 0) {
            monthDiff += 12;
            age--;
        }
        return age;
    }

    /**
     * Non-VIP names get plain black text; VIP names get a two-color horizontal gradient painted
     * across the text.
     */
    private void setTextColorForVIP(TextView textView,boolean isVip){
        if (!isVip){
            // Clear a gradient left over from a previous binding of this recycled view
            textView.getPaint().setShader(null);
            textView.setTextColor(0xFF000000);
            return;
        }
        // The gradient spans exactly the measured text width, so it runs from the first glyph to
        // the last; CLAMP repeats the end colors beyond that width.
        float width = textView.getPaint().measureText(textView.getText().toString());
        Shader textShader = new LinearGradient(0, 0, width, 0,
                new int[]{
                        0xFF7E4C00, 0xFFD49C00,
                }, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        // Forces a redraw, because changing the paint's shader alone does not repaint the view.
        textView.invalidate();
    }

}
