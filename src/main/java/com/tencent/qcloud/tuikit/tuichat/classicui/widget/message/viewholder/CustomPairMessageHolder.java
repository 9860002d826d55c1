/*
 * Renders a custom pairing-card message in the chat list. The card has a profile header (avatar,
 * name, age, gender, location, VIP and real-name badges, optional decorative avatar overlay)
 * followed by one detail section chosen by the message's pair type. The constructor looks up the
 * views once, and layoutVariableViews runs on each bind of a CustomPairMessageBean. Because
 * holders are recycled, it first hides every optional section and then reveals only the one that
 * type needs. Tag lists, star rows and audio playback each go through their own helper, and the
 * age arrives later from an asynchronous user-profile lookup.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPairMessageBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomPairMessageHolder extends MessageContentHolder {
    /**
     * Resolves every view once per holder, so each bind only changes content, visibility and
     * listeners on these same views.
     */
    public CustomPairMessageHolder(View itemView) {
        super(itemView);
        headPic=itemView.findViewById(R.id.custom_pair_msg_headpic);
        headPicTop=itemView.findViewById(R.id.custom_pair_msg_headpictop);
        headPicBottom=itemView.findViewById(R.id.custom_pair_msg_headpicbottom);
        nickName=itemView.findViewById(R.id.custom_pair_msg_nickname);
        age=itemView.findViewById(R.id.custom_pair_msg_age);
        gendericon=itemView.findViewById(R.id.custom_pair_msg_gendericon);
        genderll=itemView.findViewById(R.id.custom_pair_msg_genderll);
        address=itemView.findViewById(R.id.custom_pair_msg_address);
        realName=itemView.findViewById(R.id.custom_pair_msg_realname);
        matchnewsll=itemView.findViewById(R.id.custom_pairmsg_matchnewsll);
        videoRl=itemView.findViewById(R.id.custom_pairmsg_videorl);
        cover=itemView.findViewById(R.id.custom_pairmsg_cover);
        drawiv=itemView.findViewById(R.id.custom_pairmsg_drawiv);
        voiceRl=itemView.findViewById(R.id.custom_pairmsg_voicerl);
        voicePlay=itemView.findViewById(R.id.custom_pairmsg_voiceplay);
        starll=itemView.findViewById(R.id.custom_pairmsg_starll);
        starrv=itemView.findViewById(R.id.custom_pairmsg_starrv);
        linell=itemView.findViewById(R.id.custom_pairmsg_matchlinell);
        samelinetv=itemView.findViewById(R.id.custom_pairmsg_matchline_sametv);
        samelinerv=itemView.findViewById(R.id.custom_pairmsg_matchline_samerv);
        otherlinetv=itemView.findViewById(R.id.custom_pairmsg_matchline_othertv);
        otherlinerv=itemView.findViewById(R.id.custom_pairmsg_matchline_otherrv);
        stylell=itemView.findViewById(R.id.custom_pairmsg_matchstylell);
        styleTitle=itemView.findViewById(R.id.custom_pairmsg_matchstyletitle);
        styleContent=itemView.findViewById(R.id.custom_pairmsg_matchstylecontent);
        vipIcon=itemView.findViewById(R.id.custom_pair_msg_vipicon);

    }

    /**
     * View references reused across binds; since the holder is recycled, every bind must overwrite
     * or hide whatever the previous message left in them.
     */
    private ImageView headPicTop,headPicBottom,voicePlay;
    private TextView nickName,age,address,realName,styleTitle,styleContent,samelinetv,otherlinetv;
    private ImageView gendericon,vipIcon;
    private LinearLayout genderll,matchnewsll,starll,linell,stylell;
    private RelativeLayout videoRl,voiceRl;
    private RoundedImageView headPic,cover,drawiv;
    private RecyclerView starrv,samelinerv,otherlinerv;


    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        // Messages of any other type return at once, leaving the views as the last bind set them.
        if (!(msg instanceof CustomPairMessageBean)) {
            return;
        }
        final CustomPairMessageBean pairMsg = (CustomPairMessageBean) msg;
        Glide.with(TUIChatService.getAppContext()).load(pairMsg.getImage()).into(headPic);
        // Opens the sender's home screen in another package by explicit component name; NEW_TASK
        // is required because the activity is started from the application context rather than
        // from an activity.
        headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.braberia.dating","com.braberia.dating.home.UserHomeAty");
                intent.putExtra("userId",msg.getUserId());
                TIMCommonService.getAppContext().startActivity(intent);
            }
        });
        // The age is filled asynchronously. Until the callback arrives the age view stays empty,
        // and a reply for a different user than the one now shown is ignored.
        getUserAge(msg.getUserId());
        nickName.setText(pairMsg.getName());
        // Builds text of the form "现居 <city> | 家乡 <hometown>", putting "暂无" in place of a null
        // city or hometown; an empty string is not replaced and shows as nothing.
        String addressStr="现居 ";
        if (pairMsg.getCity()==null)
        {
            addressStr+="暂无";
        }else
        {
            addressStr+=pairMsg.getCity();
        }
        addressStr+=" | 家乡 ";
        if (pairMsg.getHometown()==null){
            addressStr+="暂无";
        }else
        {
            addressStr+=pairMsg.getHometown();
        }
        address.setText(addressStr);
        if (pairMsg.isVIP())
        {
            vipIcon.setVisibility(View.VISIBLE);
        }else
        {
            vipIcon.setVisibility(View.GONE);
        }
        // Must run after the nickname text is set, because the VIP gradient width is measured from
        // the text currently in the view.
        setTextColorForVIP(nickName,pairMsg.isVIP());

        // Any gender value other than "1", including null, gets the second icon, background and
        // age color.
        if ("1".equals(pairMsg.getGender()))   //男性
        {
            gendericon.setImageResource(R.drawable.mimsg_man_icon);
            genderll.setBackgroundResource(R.drawable.mimsg_man_bg);
            age.setTextColor(0xFF00D1FF);
        }else    //女性
        {
            gendericon.setImageResource(R.drawable.mimsg_woman_icon);
            genderll.setBackgroundResource(R.drawable.mimsg_woman_bg);
            age.setTextColor(0xFFFF72B5);
        }

        if (pairMsg.isReal()) //实名
        {
            realName.setVisibility(View.VISIBLE);
        }else
        {
            realName.setVisibility(View.GONE);
        }
        // Both overlays are hidden first so a recycled holder does not keep one from an earlier
        // message; avatarPosition 1 selects the top overlay, and any other value selects the
        // bottom one.
        headPicTop.setVisibility(View.GONE);
        headPicBottom.setVisibility(View.GONE);
        if (!pairMsg.getAvatarImage().equals(""))
        {
                if (pairMsg.getAvatarPosition()==1)
                {
                    headPicTop.setVisibility(View.VISIBLE);
                    Glide.with(TUIChatService.getAppContext()).load(pairMsg.getAvatarImage()).into(headPicTop);
                }else
                {
                    headPicBottom.setVisibility(View.VISIBLE);
                    Glide.with(TUIChatService.getAppContext()).load(pairMsg.getAvatarImage()).into(headPicBottom);
                }
        }
        // Resets every optional section so the switch below reveals at most one; for an
        // unrecognised pair type all stay hidden and only the header shows.
        stylell.setVisibility(View.GONE);
        styleTitle.setVisibility(View.VISIBLE);
        linell.setVisibility(View.GONE);
        matchnewsll.setVisibility(View.GONE);
        voiceRl.setVisibility(View.GONE);
        videoRl.setVisibility(View.GONE);
        drawiv.setVisibility(View.GONE);
        starll.setVisibility(View.GONE);
        switch (pairMsg.getPairType())
        {
            // Type 1 shows the content block with its title hidden; as in the other style types,
            // the text is parsed as HTML.
            case 1:
                stylell.setVisibility(View.VISIBLE);
                styleTitle.setVisibility(View.GONE);
                styleContent.setText(Html.fromHtml(pairMsg.getText1()));
                break;
            case 2://兴趣爱好
                linell.setVisibility(View.VISIBLE);
                samelinetv.setText("我们共同的兴趣爱好：");
                otherlinetv.setText("Ta的兴趣爱好：");
                setSameRv(pairMsg.getText1());
                setOtherRv(pairMsg.getText2());
                break;
            case 3://绿线
                linell.setVisibility(View.VISIBLE);
                samelinetv.setText("我们共同的绿线：");
                otherlinetv.setText("Ta的绿线：");
                setSameRv(pairMsg.getText1());
                setOtherRv(pairMsg.getText2());
                break;
            case 4://人际合作风格
                stylell.setVisibility(View.VISIBLE);
                styleTitle.setText("Ta的人际合作风格：");
                styleContent.setText(Html.fromHtml(pairMsg.getText1()));
                break;
            case 5://mbti风格
                stylell.setVisibility(View.VISIBLE);
                styleTitle.setText("Ta的MBTI：");
                styleContent.setText(Html.fromHtml(pairMsg.getText1()));
                break;
            case 6://亲密核心需求
                stylell.setVisibility(View.VISIBLE);
                styleTitle.setText("Ta的亲密核心需求：");
                // Turns a comma-separated list into a ranking, e.g. "a,b,c" becomes "a > b > c".
                styleContent.setText(Html.fromHtml(pairMsg.getText1().replace(",", " > ")));
                break;
            case 7://语音匹配
                matchnewsll.setVisibility(View.VISIBLE);
                voiceRl.setVisibility(View.VISIBLE);
                starll.setVisibility(View.VISIBLE);
                // Each audio bind replaces the holder's player, and the play button stays inactive
                // until asynchronous preparation finishes.
                setMediaPlayer(pairMsg.getContentLink());
                // A null or empty score shows five empty stars, and a non-numeric one is treated
                // as 0 by parseStarScore.
                if (pairMsg.getText1()!=null&&!pairMsg.getText1().equals(""))
                {
                    setStarRv(parseStarScore(pairMsg.getText1()));
                }else
                {
                    setStarRv(0);
                }
                break;
            case 8://短视频匹配
                matchnewsll.setVisibility(View.VISIBLE);
                videoRl.setVisibility(View.VISIBLE);
                Glide.with(TUIChatService.getAppContext()).load(pairMsg.getCover()).into(cover);
                // Starts a player activity with a one-element list holding this video's link and
                // start index 0.
                cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName("com.braberia.dating","com.braberia.dating.other.PlayerAty");
                        ArrayList<String> urlList=new ArrayList<>();
                        urlList.add(pairMsg.getContentLink());
                        intent.putStringArrayListExtra("videoList",urlList);
                        intent.putExtra("selectPosition",0);
                        TIMCommonService.getAppContext().startActivity(intent);

                    }
                });
                break;
            case 9://图片匹配
                matchnewsll.setVisibility(View.VISIBLE);
                drawiv.setVisibility(View.VISIBLE);
                starll.setVisibility(View.VISIBLE);
                Glide.with(TUIChatService.getAppContext()).load(pairMsg.getContentLink()).into(drawiv);
                // Starts a gallery activity with a one-element list holding this image's link and
                // start index 0.
                drawiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> urlList=new ArrayList<>();
                        urlList.add(pairMsg.getContentLink());
                        Intent intent=new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName("com.braberia.dating","com.braberia.dating.other.GalleryAty");
                        intent.putStringArrayListExtra("photoList",urlList);
                        intent.putExtra("selectPosition",0);
                        TIMCommonService.getAppContext().startActivity(intent);
                    }
                });
                if (pairMsg.getText1()!=null&&!pairMsg.getText1().equals(""))
                {
                    setStarRv(parseStarScore(pairMsg.getText1()));
                }else
                {
                    setStarRv(0);
                }
                break;

        }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_pair_message_layout;
    }

    /**
     * Returns the parsed integer, or 0 for any text that is not a plain integer; e.g. "4" gives 4
     * and "4.5" gives 0.
     */
    private int parseStarScore(String text)
    {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Always shows five slots, and a slot is filled when its index is below the score. So 3 fills
     * positions 0 to 2, any score above 5 fills all five, and 0 or a negative score fills none. A
     * fresh layout manager and adapter are attached on each call.
     */
    private void setStarRv(int score)
    {
        LinearLayoutManager manager=new LinearLayoutManager(TIMCommonService.getAppContext(),RecyclerView.HORIZONTAL,false);
        starrv.setLayoutManager(manager);
        RecyclerView.Adapter adapter=new RecyclerView.Adapter<CustomPairStarVH>() {
            @NonNull
            @Override
            public CustomPairStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_pair_star_item, parent,false);
                return new CustomPairStarVH(mView);
            }

            @Override
            public void onBindViewHolder(@NonNull CustomPairStarVH holder, int position) {
                if (position<score)
                {
                    holder.starItemIV.setImageResource(R.drawable.pairmsg_star_select);
                }else
                {
                    holder.starItemIV.setImageResource(R.drawable.pairmsg_star);
                }
            }

            @Override
            public int getItemCount() {
                return 5;  //只显示5颗星
            }
        };
        starrv.setAdapter(adapter);
    }

    /**
     * Player and readiness flag belong to this holder and are replaced whenever an audio message
     * is bound to it; the click listener reads them through the fields, so it always sees the
     * newest player.
     */
    private MediaPlayer mediaPlayer;
    private boolean mediaPreSuc=false;
    private void setMediaPlayer(String mediaPath)
    {
        // Releasing the previous player stops audio left over from the message this holder showed
        // before it was recycled.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPreSuc=false;
        mediaPlayer = new MediaPlayer();
        // With a null or empty path, or if setDataSource throws, the new player is never prepared,
        // so the flag stays false and taps only show the loading toast.
        if (mediaPath != null && !mediaPath.isEmpty()) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mediaPath);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only the player currently stored in the field can mark readiness; a callback
                // from a player created by an earlier bind is ignored.
                if (mp==mediaPlayer) {
                    mediaPreSuc=true;
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restores the play icon when audio ends, so the icon matches the start that the
                // next tap will perform.
                voicePlay.setImageResource(R.drawable.pairmsg_video_play_icon);
            }
        });
        voicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer==null)
                {
                    return;
                }
                // Once prepared, each tap toggles between pause and start and swaps the icon to
                // match; before that, it only shows a loading toast.
                if (mediaPreSuc)
                {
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
        });


    }

    /**
     * Splits the comma-separated text into tags laid out in wrapping rows, and hides the list when
     * the text is null or empty. String.split drops trailing empty items, so "a,b," gives two
     * tags, while "a,,b" gives three with an empty middle one.
     */
    private void setSameRv(String sameStr)
    {
        if (sameStr==null||sameStr.equals(""))
        {
            samelinerv.setVisibility(View.GONE);
        }else
        {
            samelinerv.setVisibility(View.VISIBLE);
            final String[] sameArray=sameStr.split(",");
            RecyclerView.Adapter sameadapter=new RecyclerView.Adapter<CustomPairTagViewHoler>() {
                @NonNull
                @Override
                public CustomPairTagViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view= LayoutInflater.from(TIMCommonService.getAppContext()).inflate(R.layout.pairmsg_linetag_view,parent,false);
                    return new CustomPairTagViewHoler(view);
                }

                @Override
                public void onBindViewHolder(@NonNull CustomPairTagViewHoler holder, int position) {
                    // Shared tags get a background and text color distinct from those in
                    // setOtherRv, so the two lists can be told apart.
                    holder.rootView.setBackgroundResource(R.drawable.pairmsg_line_sametag);
                    holder.name.setText(sameArray[position]);
                    holder.name.setTextColor(0xFFB6FF24);
                }

                @Override
                public int getItemCount() {
                    return sameArray.length;
                }
            };
            FlexboxLayoutManager manager = new FlexboxLayoutManager(TIMCommonService.getAppContext());
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            samelinerv.setLayoutManager(manager);
            samelinerv.setAdapter(sameadapter);
        }
    }

    /**
     * Works the same way as setSameRv but fills the second list, using the other-tag background
     * and a black label.
     */
    private void setOtherRv(String otherStr)
    {
        if (otherStr==null||otherStr.equals(""))
        {
            otherlinerv.setVisibility(View.GONE);
        }else
        {
            otherlinerv.setVisibility(View.VISIBLE);
            final String[] otherArray=otherStr.split(",");
            RecyclerView.Adapter otheradapter=new RecyclerView.Adapter<CustomPairTagViewHoler>() {
                @NonNull
                @Override
                public CustomPairTagViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view= LayoutInflater.from(TIMCommonService.getAppContext()).inflate(R.layout.pairmsg_linetag_view,parent,false);
                    return new CustomPairTagViewHoler(view);
                }

                @Override
                public void onBindViewHolder(@NonNull CustomPairTagViewHoler holder, int position) {
                    holder.rootView.setBackgroundResource(R.drawable.pairmsg_line_othertag);
                    holder.name.setText(otherArray[position]);
                    holder.name.setTextColor(0xff000000);
                }

                @Override
                public int getItemCount() {
                    return otherArray.length;
                }
            };
            FlexboxLayoutManager otherManager = new FlexboxLayoutManager(TIMCommonService.getAppContext());
            otherManager.setFlexWrap(FlexWrap.WRAP);
            otherManager.setJustifyContent(JustifyContent.FLEX_START);
            otherlinerv.setLayoutManager(otherManager);
            otherlinerv.setAdapter(otheradapter);
        }
    }

    private void getUserAge(final String userId)
    {
        // The tag marks which user this view is waiting for, and the text is cleared so a recycled
        // holder never shows the previous user's age. The success callback compares the tag with
        // != on the same String reference captured here.
        age.setTag(userId);
        age.setText("");
        List<String> getList=new ArrayList<>();
        getList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(getList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (age.getTag()!=userId) {
                    return;
                }
                // Custom profile values arrive as bytes; the Birthday value is decoded to text and
                // parsed as epoch milliseconds, the unit Date(long) expects. A missing field
                // leaves the age blank, and text that does not parse is logged and skipped.
                if (null!=v2TIMUserFullInfos.get(0).getCustomInfo().get("Birthday")){
                    try {
                        long birthday=Long.parseLong(new String(v2TIMUserFullInfos.get(0).getCustomInfo().get("Birthday")));
                        age.setText(calculateAge(birthday)+"");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are ignored, so the age view stays empty.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Computes age in whole years from year, month and day differences, subtracting one when today
     * falls earlier in the calendar year than the birthday. E.g. born month 5 day 20, today month
     * 5 day 10 twenty-four years later: y=24, m=0, d=-10, so m becomes -1 and y becomes 23.
     */
    private int calculateAge(long time)
    {
        Date birth = new Date(time);
        Calendar now = Calendar.getInstance();
        Calendar born= Calendar.getInstance();
        born.setTime(birth);
        now.setTime(new Date());

        int y = now.get(Calendar.YEAR)-born.get(Calendar.YEAR);
        int m = now.get(Calendar.MONTH)-born.get(Calendar.MONTH);
        int d = now.get(Calendar.DAY_OF_MONTH)-born.get(Calendar.DAY_OF_MONTH);
        if(d<0){
            m--;
            now.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if(m<0){
            y--;
        }
        return y;
    }

    /**
     * Holds the single image of one slot in the five-star row.
     */
    class CustomPairStarVH extends RecyclerView.ViewHolder
    {
        private ImageView starItemIV;
        public CustomPairStarVH(@NonNull View itemView) {
            super(itemView);
            starItemIV=itemView.findViewById(R.id.pairmsg_stariv);
        }
    }


    /**
     * Holds the label and background container of one tag chip in either tag list.
     */
    class CustomPairTagViewHoler extends RecyclerView.ViewHolder
    {
        private TextView name;
        private LinearLayout rootView;
        public CustomPairTagViewHoler(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.pairmsg_linetagview_name);
            rootView=itemView.findViewById(R.id.pairmsg_linetagview_root);
        }
    }

    /**
     * For non-VIP users, clears any shader left by an earlier VIP bind on this recycled view. For
     * VIP users, paints a horizontal gradient from x=0 to the measured text width, and CLAMP keeps
     * the end color on any glyphs beyond that width.
     */
    private void setTextColorForVIP(TextView textView,boolean isVIP)
    {
        if (!isVIP)
        {
            textView.getPaint().setShader(null);
            textView.setTextColor(0xFF000000); //非vip显示黑色
        }else
        {
            float width=textView.getPaint().measureText(textView.getText().toString());
            int[] colors=new int[2];
            colors[0]=0xFF7E4C00;
            colors[1]=0xFFD49C00;
            LinearGradient shader=new LinearGradient(0,0,width,0,colors,null,Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
            // A redraw is requested explicitly, because replacing the shader on the Paint does not
            // by itself refresh the view.
            textView.invalidate();
        }
    }
}
