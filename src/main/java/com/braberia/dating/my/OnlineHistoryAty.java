/*
 * Shows a paged list of online date records, each pairing a calling user with an answering user,
 * with pull-to-refresh and load-more. initViews sets up the title bar, builds the adapter and then
 * fetches page 1. Refresh resets pageNumber to 1 and load-more raises it by one, and both then
 * call getUserList, which posts the user id and page number to the server. Its success callback
 * clears the shared histories list only for page 1, appends the parsed records, stops both
 * spinners and redraws the list, while a failed later page rolls pageNumber back.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.OnlinehistoryAtyBinding;
import com.braberia.dating.home.UserHomeAty;
import com.braberia.dating.model.XqHistory;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineHistoryAty extends BaseActivity<OnlinehistoryAtyBinding> {

    /**
     * Built in initRecyclerView, which initViews runs before the first request, so the adapter
     * exists when the success callback calls notifyDataSetChanged.
     */
    private RecyclerView.Adapter<XqLogHolder> adapter;
    /**
     * Backing list read directly by the adapter; pages are appended in the order they arrive, and
     * the list is cleared only when a page-1 response succeeds.
     */
    private ArrayList<XqHistory> histories = new ArrayList<>();
    /**
     * Sent to the server as "current"; starts at 1, for example it is 3 after two load-mores.
     */
    private int pageNumber = 1;

    @Override
    protected void initViews() {
        binding.ohatyTitlebar.commontitlebarTitle.setText("线上约会记录");
        binding.ohatyTitlebar.commontitlebarTitlebg.setVisibility(View.GONE);
        binding.ohatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecyclerView();
        getUserList();
    }

    private void initRecyclerView(){
        binding.ohatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear histories before appending, so a
                // refresh replaces the list instead of duplicating it.
                pageNumber = 1;
                getUserList();
            }
        });
        binding.ohatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent; the failure callback lowers it again so the
                // same page is requested next time.
                pageNumber++;
                getUserList();
            }
        });
        adapter = new RecyclerView.Adapter<XqLogHolder>() {
            @NonNull
            @Override
            public XqLogHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xqlog_item_view, viewGroup, false);
                return new XqLogHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull XqLogHolder holder, int i) {
                // Position i indexes histories directly, and getItemCount returns its size, so i
                // is always in range.
                XqHistory history = histories.get(i);
                holder.time.setText(history.getStartTime());
                holder.duration.setText("时长" + history.getDuration());
                Glide.with(OnlineHistoryAty.this).load(history.getCallUser().getImage()).into(holder.selfHeadPic);
                // Both overlay views get an explicit visibility on every bind because holders are
                // recycled, so a previous row's overlay cannot stay visible; avatarPosition 1 uses
                // the top overlay and any other value uses the bottom one.
                if(history.getCallUser().getAvatarPosition() == 1){
                    holder.selfHeadPicTop.setVisibility(View.VISIBLE);
                    holder.selfHeadPicBottom.setVisibility(View.INVISIBLE);
                    Glide.with(OnlineHistoryAty.this).load(history.getCallUser().getAvatarImage()).into(holder.selfHeadPicTop);
                }else {
                    holder.selfHeadPicTop.setVisibility(View.INVISIBLE);
                    holder.selfHeadPicBottom.setVisibility(View.VISIBLE);
                    Glide.with(OnlineHistoryAty.this).load(history.getCallUser().getAvatarImage()).into(holder.selfHeadPicBottom);
                }

                holder.selfNickName.setText(history.getCallUser().getNickname());
                holder.selfAge.setText(history.getCallUser().getAge() + "岁");
                // Gender "1" gets the man icon, background and cyan age text, and any other value
                // gets the woman style.
                if(history.getCallUser().getGender().equals("1")){
                    holder.selfGenderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.selfGenderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.selfAge.setTextColor(0xFF00D1FF);
                }else {
                    holder.selfGenderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.selfGenderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.selfAge.setTextColor(0xFFFF72B5);
                }

                // An empty hometown string is shown as the placeholder "暂无".
                holder.selfHome.setText("家乡 " + (history.getCallUser().getHometown().equals("") ? "暂无" : history.getCallUser().getHometown()));
                holder.selfCity.setText(history.getCallUser().getCity());

                // The answering user is laid out with the same rules as the calling user above.
                Glide.with(OnlineHistoryAty.this).load(history.getAnswerUser().getImage()).into(holder.otherHeadPic);
                if(history.getAnswerUser().getAvatarPosition() == 1){
                    holder.otherHeadPicTop.setVisibility(View.VISIBLE);
                    holder.otherHeadPicBottom.setVisibility(View.INVISIBLE);
                    Glide.with(OnlineHistoryAty.this).load(history.getAnswerUser().getAvatarImage()).into(holder.otherHeadPicTop);
                }else {
                    holder.otherHeadPicTop.setVisibility(View.INVISIBLE);
                    holder.otherHeadPicBottom.setVisibility(View.VISIBLE);
                    Glide.with(OnlineHistoryAty.this).load(history.getAnswerUser().getAvatarImage()).into(holder.otherHeadPicBottom);
                }

                holder.otherNickName.setText(history.getAnswerUser().getNickname());
                holder.otherAge.setText(history.getAnswerUser().getAge() + "岁");
                if(history.getAnswerUser().getGender().equals("1")){
                    holder.otherGenderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.otherGenderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.otherAge.setTextColor(0xFF00D1FF);
                }else {
                    holder.otherGenderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.otherGenderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.otherAge.setTextColor(0xFFFF72B5);
                }

                holder.otherHome.setText("家乡 " + (history.getAnswerUser().getHometown().equals("") ? "暂无" : history.getAnswerUser().getHometown()));
                holder.otherCity.setText(history.getAnswerUser().getCity());
                // Only the answering user's picture is clickable, opening UserHomeAty with that
                // user's id; the listener is set again on each bind so it refers to the row
                // currently shown.
                holder.otherHeadPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OnlineHistoryAty.this, UserHomeAty.class);
                        intent.putExtra("userId", history.getAnswerUser().getUserId());
                        startActivity(intent);
                    }
                });

                // Only the first row shows the top spacer, which gives gap above the list; it is
                // set both ways because holders are recycled.
                if(i == 0){
                    holder.topSpace.setVisibility(View.VISIBLE);
                }else {
                    holder.topSpace.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return histories.size();
            }
        };

        // Vertical linear layout: one record per row.
        binding.ohatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.ohatyRecyclerView.setAdapter(adapter);
    }

    /**
     * Looks up every row view once when the row is inflated, so binding only assigns values.
     */
    class XqLogHolder extends RecyclerView.ViewHolder{
        private TextView time;
        private TextView duration;
        private RoundedImageView selfHeadPic;
        private ImageView selfHeadPicTop;
        private ImageView selfHeadPicBottom;
        private TextView selfNickName;
        private TextView selfAge;
        private LinearLayout selfGenderll;
        private ImageView selfGenderIcon;
        private TextView selfCity;
        private TextView selfHome;
        private RoundedImageView otherHeadPic;
        private ImageView otherHeadPicTop;
        private ImageView otherHeadPicBottom;
        private TextView otherNickName;
        private TextView otherAge;
        private LinearLayout otherGenderll;
        private ImageView otherGenderIcon;
        private TextView otherCity;
        private TextView otherHome;
        private View topSpace;
        private View bottomSpace;

        public XqLogHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.xqlogitem_time);
            duration = itemView.findViewById(R.id.xqlogitem_duration);
            selfHeadPic = itemView.findViewById(R.id.xqlogitem_self_headpic);
            selfHeadPicTop = itemView.findViewById(R.id.xqlogitem_self_headpictopbg);
            selfHeadPicBottom = itemView.findViewById(R.id.xqlogitem_self_headpicbottombg);
            selfNickName = itemView.findViewById(R.id.xqlogitem_self_nickname);
            selfAge = itemView.findViewById(R.id.xqlogitem_self_age);
            selfGenderll = itemView.findViewById(R.id.xqlogitem_self_genderll);
            selfGenderIcon = itemView.findViewById(R.id.xqlogitem_self_gendericon);
            selfCity = itemView.findViewById(R.id.xqlogitem_self_city);
            selfHome = itemView.findViewById(R.id.xqlogitem_self_home);
            otherHeadPic = itemView.findViewById(R.id.xqlogitem_other_headpic);
            otherHeadPicTop = itemView.findViewById(R.id.xqlogitem_other_headpictopbg);
            otherHeadPicBottom = itemView.findViewById(R.id.xqlogitem_other_headpicbottombg);
            otherNickName = itemView.findViewById(R.id.xqlogitem_other_nickname);
            otherAge = itemView.findViewById(R.id.xqlogitem_other_age);
            otherGenderll = itemView.findViewById(R.id.xqlogitem_other_genderll);
            otherGenderIcon = itemView.findViewById(R.id.xqlogitem_other_gendericon);
            otherCity = itemView.findViewById(R.id.xqlogitem_other_city);
            otherHome = itemView.findViewById(R.id.xqlogitem_other_home);
            topSpace = itemView.findViewById(R.id.xqlogitem_topspace);
            bottomSpace = itemView.findViewById(R.id.xqlogitem_bottomspace);
        }
    }

    /**
     * Sends a body of the form {"userId": ..., "current": "2"}, with the page number as a string,
     * to ONLINE_HISTORY_LIST.
     */
    private void getUserList(){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("current", "" + pageNumber);
        } catch (JSONException e) {
            // A JSON build error is rethrown unchecked, which ends the app instead of sending a
            // partial request.
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.ONLINE_HISTORY_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject dataJson) {
                // Only page 1 clears the list, so later pages append; for example, two pages of 10
                // records leave 20 in histories.
                if(pageNumber == 1){
                    histories.clear();
                }

                try {
                    // Expects a "list" array in the response data; each element is turned back
                    // into a string and parsed by Gson into an XqHistory.
                    JSONArray array = dataJson.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        histories.add(new Gson().fromJson(array.get(i).toString(), XqHistory.class));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Both spinners are stopped because this one callback serves the first load,
                // refresh and load-more.
                binding.ohatyRefreshLayout.finishLoadMore();
                binding.ohatyRefreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, so a later page that adds no rows
                // keeps it hidden if earlier rows exist.
                if(histories.size() == 0){
                    binding.ohatyNullview.setVisibility(View.VISIBLE);
                }else {
                    binding.ohatyNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String msg, String status) {
                // On failure the spinners are stopped and a load more page is handed back, so the
                // next load more asks for it again. The list and the empty view keep their
                // current state.
                if(pageNumber > 1){
                    pageNumber--;
                }
                binding.ohatyRefreshLayout.finishLoadMore();
                binding.ohatyRefreshLayout.finishRefresh();
            }
        });
    }
}
