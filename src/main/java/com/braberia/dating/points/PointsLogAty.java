/*
 * Shows the signed-in user's points history as a paged list, along with the user's total score.
 * initViews sets up the title bar, wires the refresh layout and adapter, then requests the first
 * page of entries and the total. getLogs posts the user id, a page size of 10 and the page number.
 * On success it replaces the list on page 1 or appends on later pages, then redraws and toggles
 * the empty view. The field current is shared by every path: pull-to-refresh resets it to 1,
 * load-more increments it, and a failed request steps it back.
 */
package com.braberia.dating.points;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PointslogAtyBinding;
import com.braberia.dating.model.PointsLog;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsLogAty extends BaseActivity<PointslogAtyBinding> {
    /**
     * Entries from all loaded pages, read directly by the adapter; only a page-1 response clears
     * it.
     */
    private ArrayList<PointsLog> logs = new ArrayList<>();
    private RecyclerView.Adapter<PointsLogHolder> adapter;
    /**
     * One-based page number sent as "current"; e.g. two load-more pulls move it 1→2→3, and if page
     * 3 fails it returns to 2.
     */
    private int current = 1;
    @Override
    protected void initViews() {
        binding.pointslogatyTitlebar.commontitlebarTitle.setText("积分明细");
        binding.pointslogatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before getLogs runs, because the success callback calls
        // adapter.notifyDataSetChanged().
        setRecyclerViewAdapter();
        getLogs();
        getTotalPoints();
    }

    /**
     * Requests the page held in current and merges the result into logs; both refresh and
     * load-more spinners are stopped on either outcome.
     */
    private void getLogs(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // Size and page number are sent as strings rather than JSON numbers.
            jsonObject.put("size", "10");
            jsonObject.put("current", current+"");
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.POINTS_LOG, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String content, JSONObject jsonObject) {
                binding.pointslogatyRefreshLayout.finishRefresh();
                binding.pointslogatyRefreshLayout.finishLoadMore();
                // The old entries are dropped only once the page-1 response arrives, so the
                // previous list stays visible during a refresh.
                if (current == 1){
                    logs.clear();
                }
                PointsLog log;
                try {
                    if(jsonObject.has("list")){
                        JSONArray array = jsonObject.getJSONArray("list");
                        for (int i =0;i<array.length();i++){
                            // Each array element is turned back into JSON text and mapped onto
                            // PointsLog by Gson; a response without "list" adds nothing.
                            log = new Gson().fromJson(array.get(i).toString(), PointsLog.class);
                            logs.add(log);
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole accumulated list, so it appears only when
                // page 1 returns no entries.
                if (logs.size() == 0){
                    binding.pointslogatyNullview.setVisibility(View.VISIBLE);
                }else{
                    binding.pointslogatyNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String errorCode, String message) {
                binding.pointslogatyRefreshLayout.finishRefresh();
                binding.pointslogatyRefreshLayout.finishLoadMore();
                // Undoes the increment made in onLoadMore, so the next pull asks for the same page
                // again; page 1 is never decremented.
                if (current > 1){
                    current = current-1;
                }
            }
        });
    }

    private void getTotalPoints(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String content, JSONObject jsonObject) {
                int score = 0;
                try {
                    // A response without "score" shows 0.
                    if(jsonObject.has("score")){
                        score = jsonObject.getInt("score");
                    }
                    binding.pointslogatyTotal.setText(""+score);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String errorCode, String message) {
            }
        });
    }

    private void setRecyclerViewAdapter(){
        binding.pointslogatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                getLogs();
            }
        });
        binding.pointslogatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; the failure callback reverts
                // it.
                current = current+1;
                getLogs();
            }
        });
        adapter = new RecyclerView.Adapter<PointsLogHolder>() {
            @NonNull
            @Override
            public PointsLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(PointsLogAty.this,R.layout.pointslog_itemview,null);
                PointsLogAty.PointsLogHolder holder = new PointsLogAty.PointsLogHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull PointsLogAty.PointsLogHolder holder, int position) {
                holder.name.setText(logs.get(position).getName());
                holder.time.setText(timeFormat(logs.get(position).getCreateDate(),"yyyy-MM-dd HH:mm"));
                // Negative amounts already carry their minus sign, while zero and positive amounts
                // get a "+" prefix; e.g. -3 shows "-3", 5 shows "+5" and 0 shows "+0". Each sign
                // also gets its own text color.
                if (logs.get(position).getAmount()<0){
                    holder.count.setTextColor(0xffff9c0f);
                    holder.count.setText(""+logs.get(position).getAmount());
                }else{
                    holder.count.setTextColor(0xff88cc00);
                    holder.count.setText("+"+logs.get(position).getAmount());
                }
            }

            @Override
            public int getItemCount() {
                return logs.size();
            }
        };
        binding.pointslogatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.pointslogatyRecyclerView.setAdapter(adapter);
    }

    /**
     * Looks up the three text views of a row once, when the row is inflated, so binding only sets
     * their text and color.
     */
    class PointsLogHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private TextView time;
        private TextView count;
        public PointsLogHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.pointslog_name);
            time = itemView.findViewById(R.id.pointslog_time);
            count = itemView.findViewById(R.id.pointslog_count);
        }
    }

    /**
     * Treats millis as epoch milliseconds and formats it in the device's default time zone and
     * locale; e.g. pattern "yyyy-MM-dd HH:mm" yields a string such as 2024-01-05 09:30.
     */
    private String timeFormat(long millis,String pattern){
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        Date date = calendar.getTime();
        return formatter.format(date);
    }
}
