/*
 * Shows the signed-in user's blacklist as a paged, pull-to-refresh list and lets each entry be
 * removed after a confirmation dialog. initViews wires the title bar, builds the adapter and loads
 * page 1. Refresh resets pageNum to 1 and load-more advances it, and both call getBlacklist, which
 * fills the shared users list that the adapter reads. A confirmed removal posts to the server and,
 * only on success, drops that row from users and from the view.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.braberia.dating.databinding.BlacklistAtyBinding;
import com.braberia.dating.model.RecommendUser;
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

public class BlackListAty extends BaseActivity<BlacklistAtyBinding> {

    /**
     * 1-based page index sent as "current". Refresh sets it to 1, load-more adds 1 before the
     * request, and the failure path steps it back, so it names the page being or last fetched.
     */
    private int pageNum = 1;
    private RecyclerView.Adapter<BlacklistHolder> adapter;
    /**
     * Backing list for the adapter. getBlacklist appends to it, clearing first on page 1, and
     * removeBlacklist deletes from it. Each change is followed by an adapter notification so the
     * rows and the list stay in step.
     */
    private ArrayList<RecommendUser> users = new ArrayList<>();

    @Override
    protected void initViews() {
        binding.blacklistatyTitlebar.commontitlebarTitle.setText("黑名单");
        binding.blacklistatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter must exist before getBlacklist runs, because its success callback calls
        // adapter.notifyDataSetChanged().
        initAdapter();
        getBlacklist();
    }

    private void initAdapter(){
        //刷新和加载更多的监听
        binding.blacklistatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getBlacklist clear users before adding, so a refresh
                // replaces the list instead of appending to it.
                pageNum = 1;
                getBlacklist();
            }
        });
        binding.blacklistatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so getBlacklist asks for the next page, for example
                // 2 after the first load; the failure callback undoes this step.
                pageNum = pageNum +1;
                getBlacklist();
            }
        });

        //adapter
        adapter = new RecyclerView.Adapter<BlacklistHolder>() {
            @NonNull
            @Override
            public BlacklistHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = View.inflate(BlackListAty.this,R.layout.blacklist_item, null);
                return new BlacklistHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull BlacklistHolder myHolder, int position) {
                RecommendUser user = users.get(position);
                Glide.with(BlackListAty.this).load(user.getImage()).into(myHolder.photo);
                myHolder.nickName.setText(user.getNickname());
                myHolder.age.setText(user.getAge());
                // Gender "1" selects the male icon, background and cyan age color; every other
                // value gets the female style. Both branches set all three views, so a recycled
                // holder never keeps the previous row's style.
                if (user.getGender().equals("1")){
                    myHolder.genderIcon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    myHolder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    myHolder.age.setTextColor(0xFF00D1FF);
                }else{
                    myHolder.genderIcon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    myHolder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    myHolder.age.setTextColor(0xFFFF72B5);
                }

                // Both branches set visibility, so a recycled holder never carries over the badge
                // of an earlier row.
                if (user.isReal()){
                    myHolder.realname.setVisibility(View.VISIBLE);
                }else {
                    myHolder.realname.setVisibility(View.GONE);
                }


                //移除
                myHolder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // user and position are captured when the row is bound. After a removal,
                        // removeBlacklist rebinds every row, which replaces these listeners with
                        // the shifted positions.
                        showRemoveDialog(user.getUserId(),position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.blacklistatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.blacklistatyRecyclerView.setAdapter(adapter);
    }

    /** 获取黑名单
     *  userId
     *  current = 页码
     *  size = 10
     */
    private void getBlacklist(){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("current", pageNum);
            // Fixed page size, sent as a string, used together with "current".
            object.put("size", "10");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.BLACKLIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jsonObject) {
                try {
                    // Only page 1 clears the list; later pages are added after the rows already
                    // shown.
                    if (pageNum == 1) users.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i=0;i<jsonArray.length();i++){
                        // Each element of "list" is turned back into JSON text and mapped by Gson
                        // onto RecommendUser.
                        RecommendUser user = new Gson().fromJson(jsonArray.get(i).toString(),RecommendUser.class);
                        users.add(user);
                    }
                } catch (JSONException e) {

                }
                // Runs whether or not parsing finished, so rows added before an exception still
                // show and both spinners stop on every reply.
                adapter.notifyDataSetChanged();
                binding.blacklistatyRefreshLayout.finishRefresh();
                binding.blacklistatyRefreshLayout.finishLoadMore();
                // The empty view appears only when no rows are held at all, not when a later page
                // adds nothing.
                if (users.size() == 0){
                    binding.blacklistatyNullview.setVisibility(View.VISIBLE);
                }else {
                    binding.blacklistatyNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String s, String s1) {
                // A failure stops the spinners and steps pageNum back so the same page is asked
                // for again. The list stays as it was.
                if (pageNum > 1) pageNum = pageNum - 1;
                binding.blacklistatyRefreshLayout.finishRefresh();
                binding.blacklistatyRefreshLayout.finishLoadMore();
            }
        });
    }

    //移除确认弹窗
    private void showRemoveDialog(String uid, int itemPosition){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remove_blacklist,null);
        TextView cancelTv = view.findViewById(R.id.blacklist_dialog_cancel);
        TextView okTv = view.findViewById(R.id.blacklist_dialog_ok);
        AlertDialog dialog  = builder.create();
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes at once without waiting for the server; the row disappears
                // only when the request in removeBlacklist succeeds.
                removeBlacklist(uid,itemPosition);
                dialog.dismiss();
            }
        });

        //设置大小
        Window dialogWindow = dialog.getWindow();
        // Width is stretched to the screen after show(); height wraps the inflated layout.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    //移除黑名单请求
    private void removeBlacklist(String toUserId, int itemPosition){
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.REMOVE_BLACKLIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject jsonObject) {
                // itemPosition is the index captured at bind time. Removing it shifts later rows
                // up by one: removing index 2 of 5 leaves 4 rows, and old indices 3 and 4 become 2
                // and 3.
                users.remove(itemPosition);
                adapter.notifyItemRemoved(itemPosition);
                // Rebinds every remaining row so their remove listeners capture the new positions.
                // Without this, a later tap would use a stale index and remove the wrong user.
                adapter.notifyItemRangeChanged(0,users.size());
                // Same empty-view rule as getBlacklist, so removing the last row shows the empty
                // view.
                if (users.size() == 0){
                    binding.blacklistatyNullview.setVisibility(View.VISIBLE);
                }else {
                    binding.blacklistatyNullview.setVisibility(View.GONE);
                }
            }

            // A failed removal changes nothing and the row stays.
            @Override
            public void failure(String s, String s1) {

            }
        });
    }


    /**
     * Row holder for blacklist_item, filled in onBindViewHolder. As an inner class, each holder
     * keeps a reference to the activity.
     */
    class BlacklistHolder extends RecyclerView.ViewHolder{
        private RoundedImageView photo;
        private TextView nickName;
        private TextView age;
        private TextView realname;
        private LinearLayout genderll;
        private ImageView genderIcon;
        private TextView remove;  //移除

        public BlacklistHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.blacklist_item_photo);
            nickName = itemView.findViewById(R.id.blacklist_item_nickname);
            age = itemView.findViewById(R.id.blacklist_item_age);
            realname = itemView.findViewById(R.id.blacklist_item_realname);
            genderll = itemView.findViewById(R.id.blacklist_item_genderll);
            genderIcon = itemView.findViewById(R.id.blacklist_item_gendericon);
            remove = itemView.findViewById(R.id.blacklist_item_remove);
        }
    }





}
