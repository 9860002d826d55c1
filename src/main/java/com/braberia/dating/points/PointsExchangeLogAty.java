/*
 * Lists the user's points exchange records in a pull-to-refresh, load-more list, ten records per
 * page. getLogs posts the page held in current, and its callback either replaces the list (page 1)
 * or appends to it, then shows the empty view when no records are left. Refresh resets current to
 * 1 and load-more raises it before calling getLogs, so every request depends on current being set
 * first. Each row's button opens a screen chosen by the record's jump link.
 */
package com.braberia.dating.points;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PointsexchangelogAtyBinding;
import com.braberia.dating.home.MatchAty;
import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.model.PointsExchangeLog;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsExchangeLogAty extends BaseActivity<PointsexchangelogAtyBinding> {

    /**
     * Adapter data in page order; cleared only when a page-1 reply arrives.
     */
    private ArrayList<PointsExchangeLog> logs = new ArrayList<>();
    private RecyclerView.Adapter<PointsExchangeLogHolder> adapter;
    /**
     * Page last requested, starting at 1. Load-more raises it before sending and refresh resets
     * it. A failed load-more moves it back.
     */
    private int current = 1;

    @Override
    protected void initViews() {
        binding.exchangelogatyTitlebar.commontitlebarTitle.setText("兑换记录");
        binding.exchangelogatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRecyclerViewAdapter();
        getLogs();
    }

    /**
     * Builds the request from current at call time, so callers must set current before calling.
     */
    private void getLogs() {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("size", "10");
            body.put("current", current + "");
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.POINTS_EXCHANGE_LOG, body.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String s, JSONObject jsonObject) {
                // Both indicators are closed because one method serves both refresh and load-more,
                // and it does not track which one started the request.
                binding.exchangelogatyRefreshLayout.finishRefresh();
                binding.exchangelogatyRefreshLayout.finishLoadMore();
                // A page-1 reply replaces the list, which is how a pull-to-refresh discards older
                // pages.
                if (current == 1) {
                    logs.clear();
                }
                try {
                    JSONArray list = jsonObject.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        PointsExchangeLog log = new Gson().fromJson(list.get(i).toString(), PointsExchangeLog.class);
                        logs.add(log);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Redrawn even when the page was empty, so a refresh that returns nothing clears
                // the rows.
                adapter.notifyDataSetChanged();

                // Checks the whole list, not just this page; an empty page 3 after two full pages
                // keeps the rows and hides the empty view.
                if (logs.size() == 0) {
                    binding.exchangelogatyNullview.setVisibility(View.VISIBLE);
                } else {
                    binding.exchangelogatyNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String s, String s1) {
                // Stepping back means the next load-more asks for the same page again; page 1
                // stays at 1.
                if (current > 1) {
                    current--;
                }
                binding.exchangelogatyRefreshLayout.finishRefresh();
                binding.exchangelogatyRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setRecyclerViewAdapter() {
        binding.exchangelogatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page.
                current = 1;
                getLogs();
            }
        });
        binding.exchangelogatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the failure callback undoes it if the request fails.
                current++;
                getLogs();
            }
        });

        adapter = new RecyclerView.Adapter<PointsExchangeLogHolder>() {
            @NonNull
            @Override
            public PointsExchangeLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(PointsExchangeLogAty.this, R.layout.pointsexchangelog_itemview, null);
                return new PointsExchangeLogHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull PointsExchangeLogHolder holder, int position) {
                Glide.with(PointsExchangeLogAty.this).load(logs.get(position).getCover()).into(holder.img);
                holder.name.setText(logs.get(position).getName());
                holder.count.setText(logs.get(position).getScore() + "积分");
                holder.time.setText(timeFormat(logs.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));
                // Color, background and label are reset on every bind because recycled holders
                // keep whatever the last row set.
                holder.useBtn.setTextColor(0xFF000000);
                holder.useBtn.setBackgroundResource(R.drawable.points_exchange_logbtn);
                holder.useBtn.setText("去使用");

                holder.useBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jumpLink = logs.get(position).getJumpLink();
                        // Links "2" and "3" open the same screen; any value not listed does
                        // nothing when tapped.
                        switch (jumpLink) {
                            case "1":
                                Intent intent = new Intent(PointsExchangeLogAty.this, MatchAty.class);
                                startActivity(intent);
                                break;
                            case "2":
                            case "3":
                                Intent intent2 = new Intent(PointsExchangeLogAty.this, MiMsgAty.class);
                                startActivity(intent2);
                                break;
                            case "4":
                                Intent intent4 = new Intent(PointsExchangeLogAty.this, AIListAty.class);
                                startActivity(intent4);
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return logs.size();
            }
        };

        binding.exchangelogatyRecyclerView.setLayoutManager(new LinearLayoutManager(PointsExchangeLogAty.this));
        binding.exchangelogatyRecyclerView.setAdapter(adapter);
    }

    class PointsExchangeLogHolder extends RecyclerView.ViewHolder {

        private TextView name, time, count, useBtn;
        private ImageView img;

        public PointsExchangeLogHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.exchangelog_name);
            time = itemView.findViewById(R.id.exchangelog_time);
            count = itemView.findViewById(R.id.exchangelog_count);
            img = itemView.findViewById(R.id.exchangelog_img);
            useBtn = itemView.findViewById(R.id.exchangelog_userbtn);
        }
    }

    //格式化时间
    private String timeFormat(long ts, String type) {
        // Formats in the device's default time zone and locale, with ts read as epoch
        // milliseconds; the pattern passed in is "yyyy-MM-dd HH:mm", giving a date and minutes
        // with no seconds.
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);
        return formatter.format(calendar.getTime());
    }

}
