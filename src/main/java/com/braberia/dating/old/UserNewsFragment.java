/*
 * Shows, inside the user profile screen, a panel with the viewed user's account ID, report and
 * blacklist buttons, and a preview of their most recent post. initView reads the shared userDetail
 * from the hosting UserDetailAty, wires the buttons, then calls getLastNews, which fetches page
 * one of that user's posts and binds only the first entry. The blackStatus string on userDetail
 * drives the button label, the confirm dialog text and which request the dialog's OK button sends;
 * each successful request flips that string and the label together, so they stay in step.
 * newsPraise toggles a like on the previewed post and derives the new count from the number on
 * screen.
 */
package com.braberia.dating.old;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.UsernewsFragmentBinding;
import com.braberia.dating.find.FindDetailAty;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.message.VideoMsgDetailAty;
import com.braberia.dating.model.Topic;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.NewsAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generated binding from BaseFragment is used directly in every method here, including the
 * network callbacks.
 */
public class UserNewsFragment extends BaseFragment<UsernewsFragmentBinding> {
    /**
     * Same object the hosting UserDetailAty holds, not a copy, so setBlackStatus calls below also
     * change the host's data.
     */
    public UserDetail userDetail;

    @Override
    public void initView() {
        // Has to come first, since every listener and request in this class reads userDetail; the
        // cast requires the host to be UserDetailAty.
        userDetail= ((UserDetailAty)getActivity()).userDetail;
        // A blackStatus of "0" means not blacklisted, so the label offers adding; any other value
        // makes it offer removal.
        if(userDetail.getBlackStatus().equals("0")){
            binding.usernewsfgBlacklisttv.setText("加入黑名单");
        }else{
            binding.usernewsfgBlacklisttv.setText("移出黑名单");
        }

        binding.usernewsfgId.setText("心觅ID："+userDetail.getAccount());
        binding.usernewsfgTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewsAty.class);
                intent.putExtra("otherUserId",userDetail.getUserId());
                intent.putExtra("otherUserName",userDetail.getNickname());
                intent.putExtra("otherUserHometown",userDetail.getBaseInfo().getHometown());
                startActivity(intent);
            }
        });
        binding.usernewsfgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event with no extra parameters before opening the report
                // screen for this user.
                TalkingDataSDK.onEvent(getActivity(),"举报点击",null);
                Intent intent = new Intent(getActivity(), ReportAty.class);
                intent.putExtra("reportUserId",userDetail.getUserId());
                startActivity(intent);
            }
        });
        binding.usernewsfgAddblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBlacklistDialog();
            }
        });

        // Called last, after all static listeners are attached, since it only fills the post
        // preview.
        getLastNews();
    }

    /**
     * Builds a confirm dialog from a custom layout; both its message and its OK action depend on
     * blackStatus.
     */
    private void showBlacklistDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remove_blacklist, null);

        TextView cancelTv = contentView.findViewById(R.id.blacklist_dialog_cancel);
        TextView contentTv = contentView.findViewById(R.id.blacklist_dialog_content);
        TextView okTv = contentView.findViewById(R.id.blacklist_dialog_ok);


        AlertDialog dialog = builder.create();
        // Back presses and outside taps do not close it; only the cancel and OK text views dismiss
        // it.
        dialog.setCancelable(false);
        dialog.setView(contentView);
        dialog.show();
        if(userDetail.getBlackStatus().equals("0")){
            contentTv.setText("确定加入黑名单？");
        }else{
            contentTv.setText("确定从黑名单中移除？");
        }

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // blackStatus is read again at tap time, not captured when the dialog opened, so
                // the action matches the latest state.
                if(userDetail.getBlackStatus().equals("0")){
                    addBlacklist();
                }else{
                    removeBlacklist();
                }
                // Dismissed at once; the request result arrives later and only changes the label
                // on success.
                dialog.dismiss();
            }
        });

        // Window attributes are applied after show(), making the dialog span the screen width with
        // its height fitting the content.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Sends the signed-in user's id and the viewed user's id to the add endpoint; on success
     * blackStatus becomes "1" and the label switches to the removal text, while a failure leaves
     * both unchanged.
     */
    private void addBlacklist() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", userDetail.getUserId());
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, ending the call before any request is sent.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.ADD_BLACKLIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String status, JSONObject response) {
                userDetail.setBlackStatus("1");
                binding.usernewsfgBlacklisttv.setText("移出黑名单");
            }
            @Override
            public void failure(String status, String msg) {
            }
        });
    }

    /**
     * Same request shape as addBlacklist against the remove endpoint; on success blackStatus
     * returns to "0" and the label offers adding again.
     */
    private void removeBlacklist() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", userDetail.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REMOVE_BLACKLIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String status, JSONObject response) {
                userDetail.setBlackStatus("0");
                binding.usernewsfgBlacklisttv.setText("加入黑名单");
            }
            @Override
            public void failure(String status, String msg) {
            }
        });
    }

    /**
     * Requests page "1" of the viewed user's posts, then binds only the first element of "list"
     * plus the "total" count; an empty list shows the no-posts view instead of the preview.
     */
    private void getLastNews() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("current", "1");
            jsonObject.put("toUserId", userDetail.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.OTHER_NEWS_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String status, JSONObject response) {
                try{
                    // A missing "list" or "total" key throws JSONException, which is caught with
                    // no action, so binding stops at that point.
                    JSONArray jsonarray=response.getJSONArray("list");
                    Topic item=null;
                    if(jsonarray.length()>0){
                        // Only index 0 is parsed with Gson; the rest of the page is not used.
                        item = new Gson().fromJson(jsonarray.get(0).toString(),Topic.class);
                    }

                    // Set whether or not a post exists; a total of 12 yields "查看所有12条 >", and 0 is
                    // shown the same way.
                    binding.usernewsfgTotal.setText("查看所有"+response.getString("total")+"条 >");
                    if (item!=null){
                        binding.usernewsfgNewsnullView.setVisibility(View.GONE);
                        Glide.with(getActivity())
                                .load(item.getImage())
                                .into(binding.usernewsfgNewsviewHead);
                        binding.usernewsfgNewsviewNickname.setText(item.getNickname());
                        // Grey is applied first, then Utils.setTextColorForVIP receives the VIP
                        // flag and may replace it.
                        binding.usernewsfgNewsviewNickname.setTextColor(0xff666666);
                        Utils.setTextColorForVIP(binding.usernewsfgNewsviewNickname,item.isVip());
                        if(item.isIsLike()){
                            binding.usernewsfgNewsviewPraiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                        }else{
                            binding.usernewsfgNewsviewPraiseiv.setImageResource(R.mipmap.news_heart_icon);
                        }
                        binding.usernewsfgNewsviewPraisetv.setText(item.getLikeCount());

                        // Effectively-final copy for the anonymous listener; newsPraise mutates
                        // this same Topic, so later taps see the toggled like state.
                        Topic finalItem = item;
                        binding.usernewsfgNewsviewPraisell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                newsPraise(finalItem);
                            }
                        });

                        //contentType  1 文图 2 视频 3 音频 4 画图
                        switch (item.getContentType()){
                            // Cover height: text/image and video posts get 186dp when content is
                            // empty and 160dp otherwise; audio and drawing posts always get 186dp;
                            // any other contentType keeps the current height.
                            case "1":
                            case "2":
                                ViewGroup.LayoutParams params1 = binding.usernewsfgNewsviewCover.getLayoutParams();
                                if(item.getContent().equals("")){
                                    params1.height = Utils.dip2px(getActivity(),186);
                                }else {
                                    params1.height = Utils.dip2px(getActivity(),160);
                                }
                                binding.usernewsfgNewsviewCover.setLayoutParams(params1);
                                break;
                            case "3":
                            case "4":
                                ViewGroup.LayoutParams params2 = binding.usernewsfgNewsviewCover.getLayoutParams();
                                params2.height = Utils.dip2px(getActivity(),186);
                                binding.usernewsfgNewsviewCover.setLayoutParams(params2);
                                break;
                        }

                        // Picks text visibility, type icon and cover image: types "1" and "4" load
                        // the first contentLink only if the list is non-empty, "2" loads the cover
                        // field and "3" loads the author image.
                        switch (item.getContentType()){
                            case "1":
                                if(item.getContent().equals("")){
                                    binding.usernewsfgNewsviewContent.setVisibility(View.GONE);
                                }else{
                                    binding.usernewsfgNewsviewContent.setVisibility(View.VISIBLE);
                                    binding.usernewsfgNewsviewContent.setText(item.getContent());
                                }
                                binding.usernewsfgNewsviewType.setImageResource(R.mipmap.finditem_type_img);
                                if (item.getContentLink().size()>0){
                                    Glide.with(getActivity())
                                            .load(item.getContentLink().get(0))
                                            .into(binding.usernewsfgNewsviewCover);
                                }
                                break;
                            case "2":
                                // Video posts show the content view even when its text is empty,
                                // unlike type "1".
                                binding.usernewsfgNewsviewContent.setVisibility(View.VISIBLE);
                                binding.usernewsfgNewsviewContent.setText(item.getContent());
                                binding.usernewsfgNewsviewType.setImageResource(R.mipmap.finditem_type_video);
                                Glide.with(getActivity())
                                        .load(item.getCover())
                                        .into(binding.usernewsfgNewsviewCover);
                                break;
                            case "3":
                                binding.usernewsfgNewsviewContent.setVisibility(View.GONE);
                                binding.usernewsfgNewsviewType.setImageResource(R.mipmap.finditem_type_audio);
                                Glide.with(getActivity())
                                        .load(item.getImage())
                                        .into(binding.usernewsfgNewsviewCover);
                                break;
                            case "4":
                                binding.usernewsfgNewsviewContent.setVisibility(View.GONE);
                                binding.usernewsfgNewsviewType.setImageResource(R.mipmap.finditem_type_draw);
                                if (item.getContentLink().size()>0){
                                    Glide.with(getActivity())
                                            .load(item.getContentLink().get(0))
                                            .into(binding.usernewsfgNewsviewCover);
                                }
                                break;
                        }

                        // Copied into locals for the two listeners below, fixing the first post's
                        // values at bind time.
                        String tempContentType=item.getContentType();
                        String tempTopicID=item.getId();
                        String tempTopicUserId=item.getUserId();
                        binding.usernewsfgNewsviewLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Video posts ("2") open the video detail screen; every other type
                                // opens the general detail screen, both keyed by topicid.
                                if(tempContentType.equals("2")){
                                    Intent intent = new Intent(getActivity(), VideoMsgDetailAty.class);
                                    intent.putExtra("topicid", tempTopicID);
                                    startActivity(intent);
                                }else{
                                    Intent intent = new Intent(getActivity(), FindDetailAty.class);
                                    intent.putExtra("topicid", tempTopicID);
                                    startActivity(intent);
                                }
                            }
                        });
                        binding.usernewsfgNewsviewHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The avatar opens the author's home page only when the author is
                                // not the signed-in user; otherwise the tap does nothing.
                                if(!tempTopicUserId.equals(SPUtils.getUserId())){
                                    Intent intent = new Intent(getActivity(), UserHomeAty.class);
                                    intent.putExtra("userId",tempTopicUserId);
                                    startActivity(intent);
                                }
                            }
                        });
                    }else{
                        binding.usernewsfgNewsnullView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                }
            }
            @Override
            public void failure(String status, String msg) {
            }
        });
    }

    /**
     * Sends type "1" with the post id and an empty reply id; the response body is not read. On
     * success the count is recomputed from the shown text: shown 5 with isLike true becomes 4 and
     * the plain heart, with isLike false becomes 6 and the lit heart, then isLike is inverted.
     */
    private void newsPraise(Topic item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", item.getId());
            jsonObject.put("momentReplyId", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_PRAISE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String status, JSONObject response) {
                // Relies on the counter text being a plain integer, as bound from getLikeCount in
                // getLastNews.
                int likeCount = Integer.parseInt(binding.usernewsfgNewsviewPraisetv.getText().toString());
                if(item.isIsLike()){
                    binding.usernewsfgNewsviewPraiseiv.setImageResource(R.mipmap.news_heart_icon);
                    binding.usernewsfgNewsviewPraisetv.setText(""+ (likeCount - 1));
                }else {
                    binding.usernewsfgNewsviewPraiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    binding.usernewsfgNewsviewPraisetv.setText("" + (likeCount + 1));
                }
                // Both fields are written back to the shared Topic, so the next tap toggles in the
                // opposite direction.
                item.setLikeCount(binding.usernewsfgNewsviewPraisetv.getText().toString());
                item.setIsLike(!item.isIsLike());
            }
            @Override
            public void failure(String status, String msg) {
            }
        });
    }

}
