/*
 * Binds a profile-style chat card with several parts. It shows an avatar with an optional overlay
 * image, a name with a VIP gradient, a gender-coloured age badge, a residence and hometown line,
 * and a verification badge. The body is text, a photo or a playable voice clip, chosen by the
 * bean's type. Age comes asynchronously from the sender's IM profile, guarded by a view tag. Each
 * voice bind releases the previous MediaPlayer and creates a fresh one, and the play button only
 * works once that player has finished preparing. Tapping the avatar opens the sender's home page
 * activity in the host app by class name.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMiXinNewMessageBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomMiXinNewMessageHolder extends MessageContentHolder {
    private RoundedImageView headPic;
    private ImageView headPicTop;
    private ImageView headPicBottom;
    private TextView nickName;
    private TextView age;
    private ImageView gendericon;
    private LinearLayout genderll;
    private TextView address;
    private TextView realName;
    private RoundedImageView photo;
    private ImageView voicePlay;
    private TextView msgText;
    /**
     * One player per holder, replaced on every voice bind, so a recycled row never plays the
     * previous message's clip.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True only after the current player's onPrepared has fired; it is reset before each new
     * player is created.
     */
    private boolean mediaPreSuc = false;
    private RelativeLayout voiceRl;
    private ImageView vipIcon;

    public CustomMiXinNewMessageHolder(View itemView) {
        super(itemView);
        headPic = itemView.findViewById(R.id.custom_mixinnew_headpic);
        headPicTop = itemView.findViewById(R.id.custom_mixinnew_headpictop);
        headPicBottom = itemView.findViewById(R.id.custom_mixinnew_headpicbottom);
        nickName = itemView.findViewById(R.id.custom_mixinnew_nickname);
        age = itemView.findViewById(R.id.custom_mixinnew_age);
        gendericon = itemView.findViewById(R.id.custom_mixinnew_gendericon);
        genderll = itemView.findViewById(R.id.custom_mixinnew_genderll);
        address = itemView.findViewById(R.id.custom_mixinnew_address);
        realName = itemView.findViewById(R.id.custom_mixinnew_realname);
        photo = itemView.findViewById(R.id.custom_mixinnew_photo);
        voicePlay = itemView.findViewById(R.id.custom_mixinnew_voiceplay);
        msgText = itemView.findViewById(R.id.custom_mixinnew_text);
        voiceRl = itemView.findViewById(R.id.custom_mixinnew_voicerl);
        vipIcon = itemView.findViewById(R.id.custom_mixinnew_vipicon);

    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Other message types return without touching any view, so they keep whatever the previous
        // bind set.
        if (msg instanceof CustomMiXinNewMessageBean)
        {
            CustomMiXinNewMessageBean bean = (CustomMiXinNewMessageBean)msg;
            Glide.with(TUIChatService.getAppContext()).load(bean.getImage()).into(headPic);

            headPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The target is named by string, so if the host app lacks that activity the
                    // failure only appears at click time.
                    intent.setClassName("com.braberia.dating", "com.braberia.dating.home.UserHomeAty");
                    intent.putExtra("userId", msg.getUserId());
                    TIMCommonService.getAppContext().startActivity(intent);
                }
            });
            // Age is filled in asynchronously from the sender's profile. Until the callback
            // arrives the age view stays empty, and a reply for an earlier bind is ignored.
            getUserAge(msg.getUserId());
            nickName.setText(bean.getName());
            // Each location falls back to the placeholder separately when null, so one missing
            // value does not hide the other.
            String cityName = "暂无";
            String hometownName = "暂无";
            if (bean.getCity() != null)
            {
                cityName = bean.getCity();
            }
            if (bean.getHometown() != null)
            {
                hometownName = bean.getHometown();
            }

            address.setText("现居 "+ cityName + " | 家乡 " + hometownName);
            if(bean.isVIP())
            {
                vipIcon.setVisibility(View.VISIBLE);
            }else
            {
                vipIcon.setVisibility(View.GONE);
            }
            // Called after setText because the gradient width is measured from the current name
            // text.
            setTextColorForVIP(nickName,bean.isVIP());
            // Only gender "1" gets the male icon, background and cyan age colour; any other value,
            // including null, gets the female styling.
            if ("1".equals(bean.getGender()))
            {
                gendericon.setImageResource(R.drawable.mimsg_man_icon);
                genderll.setBackgroundResource(R.drawable.mimsg_man_bg);
                age.setTextColor(0xFF00D1FF);
            }else
            {
                gendericon.setImageResource(R.drawable.mimsg_woman_icon);
                genderll.setBackgroundResource(R.drawable.mimsg_woman_bg);
                age.setTextColor(0xFFFF72B5);
            }
            if (bean.isReal())
            {
                realName.setVisibility(View.VISIBLE);
            }else
            {
                realName.setVisibility(View.GONE);
            }
            // Both overlays are hidden first so a recycled holder does not keep the previous
            // message's overlay.
            headPicTop.setVisibility(View.GONE);
            headPicBottom.setVisibility(View.GONE);
            // An empty avatarImage shows no overlay; position 1 places it above the avatar and any
            // other position places it below.
            if (bean.getAvatarImage().equals("") == false)
            {
                if (bean.getAvatarPosition() == 1)
                {
                    headPicTop.setVisibility(View.VISIBLE);
                    Glide.with(TUIChatService.getAppContext()).load(bean.getAvatarImage()).into(headPicTop);
                }else
                {
                    headPicBottom.setVisibility(View.VISIBLE);
                    Glide.with(TUIChatService.getAppContext()).load(bean.getAvatarImage()).into(headPicBottom);
                }
            }
            // Types outside 1 to 3 leave the body views' visibility unchanged from the previous
            // bind; photo and voice use only the first link.
            int type = bean.getType();
            // 1: text, 2: photo, 3: voice
            switch (type)
            {
                case 1:
                    msgText.setVisibility(View.VISIBLE);
                    msgText.setText(bean.getText());
                    photo.setVisibility(View.GONE);
                    voiceRl.setVisibility(View.GONE);
                    break;
                case 2:
                    msgText.setVisibility(View.GONE);
                    photo.setVisibility(View.VISIBLE);
                    Glide.with(TUIChatService.getAppContext()).load(bean.getLinks().get(0)).into(photo);
                    voiceRl.setVisibility(View.GONE);
                    break;
                case 3:
                    msgText.setVisibility(View.GONE);
                    photo.setVisibility(View.GONE);
                    voiceRl.setVisibility(View.VISIBLE);
                    // A new player is built on every bind, even when the URL has not changed, so
                    // an existing prepared state is discarded.
                    setMediaPlayer(bean.getLinks().get(0));
                    break;
            }


        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_mixinnew_message_layout;
    }

    private void setMediaPlayer(String url)
    {
        // Releasing frees the old player's native resources before the field is overwritten;
        // otherwise each rebind would leak one.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        mediaPreSuc = false;
        mediaPlayer = new MediaPlayer();
        // With a null or empty URL the player is never prepared, so mediaPreSuc stays false and
        // taps only show the loading toast.
        if (url != null && !url.isEmpty())
        {
            try{
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once; the listener registered just below is still in
                // time, because prepare events reach it through the thread's message queue after
                // this method returns.
                mediaPlayer.prepareAsync();
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Compares the reporting player with the field so that a late prepare from a
                // player already replaced by a newer bind does not mark the current one ready.
                if (mediaPlayer == CustomMiXinNewMessageHolder.this.mediaPlayer)
                {
                    mediaPreSuc = true;
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When playback finishes, the icon goes back to play so the next tap restarts the
                // clip.
                voicePlay.setImageResource(R.drawable.pairmsg_video_play_icon);
            }
        });
        voicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the click handler, mediaPlayer refers to the holder field, so a tap
                // always acts on the player from the latest bind.
                if (mediaPlayer != null)
                {
                    if (mediaPreSuc)
                    {
                        // The tap toggles playback, and the icon shows the action the next tap
                        // will take.
                        if (mediaPlayer.isPlaying())
                        {
                            mediaPlayer.pause();
                            voicePlay.setImageResource(R.drawable.pairmsg_video_play_icon);
                        }else
                        {
                            mediaPlayer.start();
                            voicePlay.setImageResource(R.drawable.pairmsg_video_pause_icon);
                        }
                    }else
                    {
                        Toast.makeText(TIMCommonService.getAppContext(), "正在载入...请稍后", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    private void getUserAge(String userId)
    {
        List<String> userIDs = new ArrayList<String>();
        userIDs.add(userId);
        // The text is cleared and the tag set to the requested user before the call, so the
        // callback can tell whether this request is still current.
        age.setText("");
        age.setTag(userId);
        V2TIMManager.getInstance().getUsersInfo(userIDs, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (age.getTag() != userId)
                {
                    return;
                }
                // Birthday is custom profile data stored as bytes of a decimal epoch-millisecond
                // value. When it is missing, or onError fires, the age text stays empty.
                if (v2TIMUserFullInfos.get(0).getCustomInfo().get("Birthday") != null)
                {
                    // The bytes are decoded as text and parsed as a long; a non-numeric value
                    // throws NumberFormatException inside the callback.
                    long birthday = Long.parseLong(new String(v2TIMUserFullInfos.get(0).getCustomInfo().get("Birthday")));
                    age.setText(""+calculateAge(birthday));
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Returns the difference in calendar years, minus one if this year's birthday has not yet
     * arrived, using the default time zone. Example: born on month 5, day 20, today month 5, day
     * 10, thirty years later: 30 minus 1 gives 29.
     */
    private int calculateAge(long birthdayDate) {
        // 将 birthdayDate 转换为 birthDate 对象
        Date birthDate = new Date(birthdayDate);
        // 出生日期
        Calendar calendarBirth = Calendar.getInstance();
        calendarBirth.setTime(birthDate);

// 获取当前日期
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());

// 计算年龄
        int age = calendarNow.get(Calendar.YEAR) - calendarBirth.get(Calendar.YEAR);

// 检查月份和日期
        int monthBirth = calendarBirth.get(Calendar.MONTH);
        int monthNow = calendarNow.get(Calendar.MONTH);

        // A birthday later this year, or later this month, means the person has not yet turned the
        // year's age.
        if (monthNow < monthBirth || (monthNow == monthBirth && calendarNow.get(Calendar.DAY_OF_MONTH) < calendarBirth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        if (calendarNow.get(Calendar.DAY_OF_MONTH) < calendarBirth.get(Calendar.DAY_OF_MONTH)) {
            calendarNow.getActualMaximum(Calendar.DATE);
        }

        return age;
    }


    /**
     * For VIP text, a horizontal gradient between the two colours is painted across the text
     * width. For non-VIP text, the shader is cleared, because the paint is reused when the holder
     * is recycled, and the colour is set to black.
     */
    private void setTextColorForVIP(TextView tv, boolean isVIP)
    {
        if (isVIP)
        {
            // The width comes from the current text, so the gradient spans exactly the name; CLAMP
            // extends the end colour past it if the text later grows.
            float textWidth = tv.getPaint().measureText(tv.getText().toString());
            int[] auraColor = new int[]{0xFF7E4C00, 0xFFD49C00};
            LinearGradient auraShader = new LinearGradient(0f, 0f,
                    textWidth, 0f, auraColor, null, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(auraShader);

            tv.invalidate();
        }else
        {
            tv.getPaint().setShader(null);
            tv.setTextColor(Color.BLACK);
        }

    }
}
