/*
 * Shows a paged list of one user's voice posts (content type "3"), lets the viewer play one clip
 * at a time, like posts, open a post's detail screen and, on their own profile, delete posts.
 * initView builds the adapter and then calls getPhotoList, which posts pageNumber to the server.
 * Its success callback fills photoMsgList and refreshes the adapter. onRefresh and onLoadMore only
 * set pageNumber and repeat the same request. Playback state is shared through exoPlayer,
 * playingUrl and the oldWave/oldPlayicon pair: playAudio builds a new player for each clip, and
 * stopAudio releases it and resets the icons. userid is read by the request and by every bind, so
 * setUserId has to be called before initView.
 */
package com.braberia.dating.old;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyfgItemfgFragmentBinding;
import com.braberia.dating.model.Topic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
*我的声音
*/
public class AudioFragment extends BaseFragment<MyfgItemfgFragmentBinding> {

    /**
     * One-based page index, sent as "current". onLoadMore raises it before the request, and a
     * failed request lowers it again so the same page is asked for next time.
     */
    private int pageNumber=1;
    /**
     * Backs the adapter. A page-1 response replaces its contents and later pages are appended to
     * it.
     */
    private ArrayList<Topic> photoMsgList = new ArrayList<>();
    private RecyclerView.Adapter<MyfgPhotoHolder> adapter;
    /**
     * Kept from the first onRefresh or onLoadMore call. It stays null during the first load from
     * initView, so that load skips the finish calls.
     */
    private SmartRefreshLayout myfgRefreshLayout;
    /**
     * Id of the profile whose posts are listed. It goes into the request as "toUserId" and is
     * compared with the logged-in id to decide whether the delete menu is shown.
     */
    private String userid;
    /**
     * Null whenever no clip is loaded. A fresh instance is built for each clip and released in
     * stopAudio, in playAudio before a replacement, and in onDestroyView.
     */
    private ExoPlayer exoPlayer;
    /**
     * Views of the row that last started playing. They are reset to the idle icons when another
     * clip starts or playback stops.
     */
    private ImageView oldWave;
    private ImageView oldPlayicon;
    /**
     * URL of the last tapped clip. stopAudio does not clear it, so the bind check also requires
     * exoPlayer to be non-null before it treats a row as playing.
     */
    private String playingUrl;

    @Override
    public void initView() {
        // The adapter has to exist before the request's callback calls notifyDataSetChanged on it.
        initRecyclerView();
        getPhotoList();
    }

    public void setUserId(String userid){
        this.userid=userid;
    }

    private void initRecyclerView(){
        adapter=new RecyclerView.Adapter<MyfgPhotoHolder>() {
            @Override
            public MyfgPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.myfg_pva_list_itemview,parent,false);
                return new MyfgPhotoHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyfgPhotoHolder holder, @SuppressLint("RecyclerView") int tempPosition) {
                // Holders are recycled, so every visual state below is set in both branches to
                // avoid showing a previous post's state.
                Topic topic = photoMsgList.get(tempPosition);
                //点赞数量
                holder.likeCount.setText(topic.getLikeCount());
                //评论数量
                holder.commentCount.setText(topic.getCommentCount());

                holder.content.setVisibility(View.GONE);
                holder.audioll.setVisibility(View.VISIBLE);
                holder.audioTime.setRotation(-2);
                // Pads a one-character duration: "7" becomes "00:07s" and "12" becomes "00:12s".
                if(topic.getDuration().length()==1){
                    holder.audioTime.setText("00:0"+topic.getDuration()+"s");
                }
                else{
                    holder.audioTime.setText("00:"+topic.getDuration()+"s");
                }
                // Only the last row shows the bottom spacer view.
                if(tempPosition==photoMsgList.size()-1){
                    holder.bottomView.setVisibility(View.VISIBLE);
                }
                else{
                    holder.bottomView.setVisibility(View.GONE);
                }
                // When the row of the current clip is bound again after scrolling, this restores
                // its animated look and points oldWave/oldPlayicon at the new holder, because the
                // old holder may now show a different post. The clip URL is always taken from
                // index 0 of the content links.
                if(exoPlayer!=null&&topic.getContentLink().get(0).equals(playingUrl)){
                    holder.audioWave.setImageResource(R.drawable.voiceplay_animation);
                    holder.playIcon.setImageResource(R.mipmap.pvaitem_audio_pause);
                    ((AnimationDrawable) holder.audioWave.getDrawable()).start();
                    oldWave=holder.audioWave;
                    oldPlayicon=holder.playIcon;
                }
                else{
                    holder.audioWave.setImageResource(R.mipmap.pvaitem_audio_wave);
                    holder.playIcon.setImageResource(R.mipmap.pvaitem_audio_play);
                }

                holder.audioll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while the player is buffering, so a quick second tap
                        // cannot release it in the middle of loading.
                        if(exoPlayer!=null&&exoPlayer.getPlaybackState()==Player.STATE_BUFFERING){
                            return;
                        }
                        // Tapping the row that is playing only stops it. Tapping another row stops
                        // the current clip and starts that row. Rows are told apart by comparing
                        // their clip URLs.
                        if(exoPlayer!=null&& exoPlayer.isPlaying()){
                            // stopAudio releases the player and sets it to null, so the playAudio
                            // that follows starts from a fresh instance.
                            stopAudio(holder.audioWave,holder.playIcon);
                            if(!topic.getContentLink().get(0).equals(playingUrl)){
                                playAudio(topic.getContentLink().get(0),holder.audioWave,holder.playIcon);
                            }
                        }
                        else{
                            playAudio(topic.getContentLink().get(0),holder.audioWave,holder.playIcon);
                        }
                        // These are recorded in both branches, so a tap that only stops playback
                        // still leaves playingUrl pointing at this row. Because exoPlayer is then
                        // null, rebinding does not show the row as playing.
                        oldPlayicon=holder.playIcon;
                        oldWave=holder.audioWave;
                        playingUrl=topic.getContentLink().get(0);
                    }
                });


                if(topic.isIsLike()){
                    holder.likeIv.setImageResource(R.mipmap.news_heart_light_icon);
                }
                else {
                    holder.likeIv.setImageResource(R.mipmap.recommend_praise_icon);
                }

                // The count text and the heart icon start the same toggle.
                holder.likeCount.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View v) {
                        praise(topic,holder.likeIv,holder.likeCount);
                    }
                });

                holder.likeIv.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View v) {
                        praise(topic,holder.likeIv,holder.likeCount);
                    }
                });

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the post id under the "momentId" key.
                        Intent intent=new Intent(getActivity(), TopicDetailAty.class);
                        intent.putExtra("momentId",topic.getId());
                        startActivity(intent);
                    }
                });

                // The more menu, which leads to deletion, appears only when the listed profile
                // belongs to the logged-in user.
                if(userid.equals(SPUtils.getUserId())){
                    holder.more.setVisibility(View.VISIBLE);
                    holder.more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // tempPosition is captured at bind time. After a deletion,
                            // deleteItem's range notification rebinds the rows, which refreshes
                            // the captured positions.
                            showBottomMenu(tempPosition);
                        }
                    });
                }
                else{
                    holder.more.setVisibility(View.GONE);
                }
            }
            @Override
            public int getItemCount() {
                return photoMsgList.size();
            }
        };

        binding.myitemfgRecyclerView.setAdapter(adapter);
        binding.myitemfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The request body carries the viewer id, the profile id, content type "3" and the page
     * number. The same call serves the first load, refresh and load-more.
     */
    private void getPhotoList(){
        JSONObject object=new JSONObject();
        try{
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", userid);
            object.put("contentType", "3");
            object.put("current", pageNumber);
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_MSG_LIST, object.toString(), true, new XMHTTP.HttpCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void success(String msg, JSONObject json) {
                // On page 1 the list is cleared only once the response arrives, so the old rows
                // stay visible while a refresh is in flight.
                if(pageNumber==1){
                    photoMsgList.clear();
                }
                try {
                    JSONArray jsonArray = json.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is serialized back to a string and parsed into a
                        // Topic with Gson.
                        photoMsgList.add(new Gson().fromJson(jsonArray.get(i).toString(), Topic.class));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Both finish calls are made because the code does not record which gesture
                // started the request.
                if (myfgRefreshLayout != null) {
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }
                // The empty state depends on the merged list. An empty later page therefore leaves
                // the existing rows on screen.
                if (photoMsgList.size() == 0) {
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.audiofg_null_icon);
                    binding.myitemfgNulltv.setText("还没有发布声音哦！");
                }
                else {
                    binding.myitemfgNullbg.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg, String detail) {
                // Undoes onLoadMore's increment. For example, if page 2 fails, pageNumber returns
                // to 1 and the next load-more asks for page 2 again. A page-1 failure leaves the
                // value unchanged.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (myfgRefreshLayout != null) {
                    myfgRefreshLayout.finishRefresh();
                    myfgRefreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * The layout passed on the first call is kept and used for every later finish call.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        if(myfgRefreshLayout==null){
            myfgRefreshLayout=refreshLayout;
        }
        pageNumber++;
        getPhotoList();
    }
    /**
     * Resets to page 1. The success callback then replaces the whole list instead of appending to
     * it.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        if(myfgRefreshLayout==null){
            myfgRefreshLayout=refreshLayout;
        }
        pageNumber=1;
        getPhotoList();
    }


    private void playAudio(String url, ImageView wave, ImageView playicon){
        // Returns the previously playing row to its idle icons. oldPlayicon is always assigned
        // together with oldWave, so it is set whenever oldWave is.
        if(oldWave!=null){
            oldWave.clearAnimation();
            oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
            oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
        }
        wave.setImageResource(R.drawable.voiceplay_animation);
        playicon.setImageResource(R.mipmap.pvaitem_audio_pause);

        // The resource set just above is an animation drawable, so this cast holds.
        AnimationDrawable d = (AnimationDrawable) wave.getDrawable();
        d.start();

        // Any earlier player is released before a new one is built, so at most one instance is
        // held.
        if(exoPlayer!=null){
            exoPlayer.release();
        }
        exoPlayer = new ExoPlayer.Builder(XMApplication.application).build();
        MediaItem item=MediaItem.fromUri(Uri.parse(url));
        exoPlayer.setMediaItem(item);
        exoPlayer.prepare();
        exoPlayer.play();
        // When the clip reaches STATE_ENDED, the listener stops playback, which releases the
        // player and resets the row views captured for this clip.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                if(Player.STATE_ENDED==playbackState){
                    stopAudio(wave,playicon);
                }
            }
        });

    }
    /**
     * Releases the player, then resets both the given row and oldWave/oldPlayicon. This covers a
     * tap on one row while a different row was the last one started.
     */
    private void stopAudio(ImageView wave, ImageView playicon){
        if(exoPlayer!=null){
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer=null;
        }
        wave.clearAnimation();
        wave.setImageResource(R.mipmap.pvaitem_audio_wave);
        playicon.setImageResource(R.mipmap.pvaitem_audio_play);
       if(oldWave!=null){
           oldWave.clearAnimation();
           oldWave.setImageResource(R.mipmap.pvaitem_audio_wave);
           oldPlayicon.setImageResource(R.mipmap.pvaitem_audio_play);
       }
    }


    /**
     * Releases the player together with the view so playback and its resources do not outlive the
     * fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(exoPlayer!=null){
            exoPlayer.release();
            exoPlayer=null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void praise(Topic topic, ImageView praiseiv, TextView praisetv){
        JSONObject object=new JSONObject();
        try{
            object.put("userId", SPUtils.getUserId());
            object.put("type", "1");
            object.put("momentId", topic.getId());
        }
        catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.RECOMMEND_PRAISE, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                // The count is read back from the TextView, so it depends on that text being a
                // plain integer.
                int num=Integer.parseInt(praisetv.getText().toString());
                if(topic.isIsLike()){
                    praiseiv.setImageResource(R.mipmap.recommend_praise_icon);
                    praisetv.setText(""+(--num));
                }
                else{
                    praiseiv.setImageResource(R.mipmap.news_heart_light_icon);
                    praisetv.setText(""+(++num));
                }
                // The flag is flipped after the icons and count change, so the next tap reverses
                // the action.
                topic.setIsLike(!topic.isIsLike());
            }
            @Override
            public void failure(String msg, String detail) {

            }
        });
    }

    /**
     * Opens a bottom sheet with delete and cancel. Delete hands off to a confirmation dialog for
     * the same position.
     */
    private void showBottomMenu(int itemPosition){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View bottomSheetView = View.inflate(getActivity(), R.layout.personal_bottom_menu, null);
        TextView deletetv=(TextView) bottomSheetView.findViewById(R.id.personal_menu_delete);
        TextView canceltv=(TextView) bottomSheetView.findViewById(R.id.personal_menu_cancel);
        deletetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(itemPosition);
                bottomSheetDialog.dismiss();
            }
        });
        canceltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Confirmation dialog built from a custom layout. Only its OK button goes on to send the
     * delete request.
     */
    private void showDeleteDialog(int itemPosition){
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(),R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_topic, null);
        TextView dialog_topicdelete_content = (TextView) view.findViewById(R.id.dialog_topicdelete_content);
        TextView dialog_topicdelete_cancel = (TextView) view.findViewById(R.id.dialog_topicdelete_cancel);
        TextView dialog_topicdelete_ok = (TextView) view.findViewById(R.id.dialog_topicdelete_ok);
        // The custom view is set on the built dialog before it is shown. The listeners are
        // attached afterwards, which still works because clicks can only arrive after showing.
        AlertDialog alertDialog = dialog.create();
        alertDialog.setView(view);
        alertDialog.show();
        dialog_topicdelete_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        dialog_topicdelete_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(itemPosition);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Removes the row locally only after the server reports success. A failure leaves the list
     * unchanged.
     */
    private void deleteItem(int itemPosition){
        JSONObject object=new JSONObject();
        try{
            object.put("userId",SPUtils.getUserId());
            // The post id is read at send time, and success removes the same index.
            object.put("momentId",photoMsgList.get(itemPosition).getId());
        }
        catch (JSONException ignored){}
        XMHTTP.jsonPost(Constant.DELETE_PVA, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                photoMsgList.remove(itemPosition);
                // notifyItemRemoved animates the removal, and the range change after it rebinds
                // the remaining rows so their click handlers capture their new positions.
                adapter.notifyItemRemoved(itemPosition);
                if (photoMsgList.size() == 0) {
                    binding.myitemfgNullbg.setVisibility(View.VISIBLE);
                    binding.myitemfgNulliv.setImageResource(R.mipmap.audiofg_null_icon);
                    binding.myitemfgNulltv.setText("还没有发布声音哦！");
                }
                adapter.notifyItemRangeChanged(0,photoMsgList.size());
            }

            @Override
            public void failure(String msg, String detail) {

            }
        });
    }

    /**
     * Caches the row's child views once per holder. The adapter hides the text content view and
     * shows only the audio controls.
     */
    class MyfgPhotoHolder extends RecyclerView.ViewHolder {
        private View bottomLine;
        private ExpandableTextView content;
        private TextView likeCount;
        private TextView commentCount;
        private View bottomView;
        private LinearLayout audioll;
        private TextView audioTime;
        private ImageView audioWave;
        private ImageView likeIv;
        private View rootView;
        private ImageView playIcon;
        private ImageView more;

        public MyfgPhotoHolder(@NonNull View itemView) {
            super(itemView);
            content=itemView.findViewById(R.id.pvaitem_view_etv);
            likeCount=itemView.findViewById(R.id.pvaitem_view_likecount);
            commentCount=itemView.findViewById(R.id.pvaitem_view_commentcount);
            bottomView=itemView.findViewById(R.id.pvaitem_view_bottomview);
            bottomLine=itemView.findViewById(R.id.pvaitem_view_bottomline);
            audioll=itemView.findViewById(R.id.pvaitem_view_audioll);
            audioTime=itemView.findViewById(R.id.pvaitem_view_audiotime);
            audioWave=itemView.findViewById(R.id.pvaitem_view_audiowave);
            likeIv=itemView.findViewById(R.id.pvaitem_view_likeiv);
            rootView=itemView.findViewById(R.id.pvaitem_view_rootview);
            playIcon=itemView.findViewById(R.id.pvaitem_view_audioplayicon);
            more=itemView.findViewById(R.id.pvaitem_view_more);
        }
    }


}
