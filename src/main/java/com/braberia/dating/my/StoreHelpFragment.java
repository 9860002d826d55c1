/*
 * Shows the current user's store help requests as a paged list with pull-to-refresh and load-more.
 * Each fetch posts the user id, the page number and a fixed page size of 10, and the success
 * callback parses the returned "list" into StoreHelp objects. The list field and the page number
 * are shared by the refresh listeners, the request callbacks and the adapter. Refresh resets the
 * page to 1, and a successful page-1 reply replaces the list, while later pages append to it.
 * Tapping a row's store block opens the store detail screen for that item's store id.
 */
package com.braberia.dating.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.StorehelpFgBinding;
import com.braberia.dating.model.StoreHelp;
import com.braberia.dating.other.Constant;
import com.braberia.dating.store.StoreDetailAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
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

public class StoreHelpFragment extends BaseFragment<StorehelpFgBinding> {

    /**
     * Backs the adapter, which reads its size and items. It is cleared only by a successful page-1
     * response and otherwise only grows.
     */
    private ArrayList<StoreHelp> helps = new ArrayList<>();
    private RecyclerView.Adapter<StoreHelpFgHolder> adapter;

    @Override
    public void initView() {
        // The adapter has to be created before the first request, because the success callback
        // calls notifyDataSetChanged on it.
        initAdapter();

        getHelps(); // 网络请求数据
    }

    private void initAdapter() {
        // 配置下拉刷新+加载更多
        binding.storehelpfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the old rows before adding new
                // ones.
                pageNumber = 1;
                getHelps();
            }
        });
        binding.storehelpfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this request fails, the failure callback steps the page back, so the next
                // load-more asks for the same page again.
                pageNumber++;
                getHelps();
            }
        });

        adapter = new RecyclerView.Adapter<StoreHelpFgHolder>() {
            @NonNull
            @Override
            public StoreHelpFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storehelpfg_item, parent ,false);
                StoreHelpFgHolder vh = new StoreHelpFgHolder(view);
                return vh;
            }

            @Override
            public void onBindViewHolder(@NonNull StoreHelpFgHolder holder, @SuppressLint("RecyclerView") final int position) {
                // The timestamp is taken as epoch milliseconds and shown as a year-month-day date
                // in the device's default time zone.
                holder.time.setText("发起时间："+timeFormat(helps.get(position).getTime(), "yyyy年MM月dd日"));
                // Only status "1" is shown as pending, in orange. Any other value is shown as
                // processed, in grey.
                if (helps.get(position).getStatus().equals("1")) {
                    holder.status.setText("待处理");
                    holder.status.setTextColor(0xFFFF9900);
                } else {
                    holder.status.setText("已处理");
                    holder.status.setTextColor(0xFF999999);
                }
                setViewBackgroundColor(holder.infoll, 0xFFF2F2F2);
                // A null or empty list shows "不限". Otherwise the list's toString is stripped of
                // brackets and its commas are swapped, so ["本科", "硕士"] becomes "本科、 硕士", with the
                // space after the comma kept. Income and marital status below are built the same
                // way.
                String educations = (helps.get(position).getEducation() == null || helps.get(position).getEducation().size() == 0)
                        ? "不限"
                        : helps.get(position).getEducation().toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(",", "、");
                String incomes = (helps.get(position).getIncome() == null || helps.get(position).getIncome().size() == 0)
                        ? "不限"
                        : helps.get(position).getIncome().toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(",", "、");
                String emotions = (helps.get(position).getEmotion() == null || helps.get(position).getEmotion().size() == 0)
                        ? "不限"
                        : helps.get(position).getEmotion().toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(",", "、");
                String info = "年龄："+helps.get(position).getAgeMin()+"岁-"+helps.get(position).getAgeMax()+"岁\n"+
                        "身高："+helps.get(position).getHeightMin()+"cm-"+helps.get(position).getHeightMax()+"cm\n"+
                        "工作居住地："+helps.get(position).getCity()+"\n"+
                        "家乡："+helps.get(position).getHometown()+"\n"+
                        "学历："+educations+"\n"+
                        "月收入："+incomes+"\n"+
                        "婚姻状况："+emotions;
                holder.infotv.setText(info);
                holder.storename.setText("定制门店："+helps.get(position).getName());
                holder.storephone.setText("门店电话："+helps.get(position).getPhone());
                // The position is captured at bind time and the item is looked up again when the
                // click happens.
                holder.storeinfoll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), StoreDetailAty.class);
                        intent.putExtra("storeId", helps.get(position).getStoreId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return helps.size();
            }
        };

        binding.storehelpfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.storehelpfgRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new formatter on each call, using the given pattern and the default locale.
     */
    private String timeFormat(long timestamp, String type) {
        SimpleDateFormat format = new SimpleDateFormat(type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Date time = calendar.getTime();
        return format.format(time);
    }

    /**
     * Starts at 1. Refresh resets it, load-more increments it, and a failed request decrements it.
     */
    private int pageNumber = 1;

    /**
     * "current": 1, // 页号,从第1页开始
     *   "size": 10, // 每页的记录条数
     */
    private void getHelps() {
        // The page number is sent as a string, e.g. "3" for the third page, and the page size is
        // fixed at "10".
        JSONObject data = new JSONObject();
        try {
            data.put("userId", SPUtils.getUserId());
            data.put("current", pageNumber +"");
            data.put("size", "10");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The callback runs the list update, adapter notify and view changes, so it relies on this
        // fragment's binding and adapter still being set.
        XMHTTP.jsonPost(Constant.XQ_FILTER_LIST, data.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Clearing only on page 1 makes refresh replace the list and load-more append to
                // it.
                if (pageNumber == 1) helps.clear();
                // 解析
                try {
                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0; i <jsonArray.length() ; i++) {
                        // Each element is turned back into a JSON string and mapped by Gson onto
                        // StoreHelp, with a new Gson instance per item.
                        StoreHelp help = new Gson().fromJson(jsonArray.get(i).toString(), StoreHelp.class);
                        helps.add(help);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The whole list is redrawn rather than only the newly added range.
                adapter.notifyDataSetChanged();
                // 隐藏刷新
                binding.storehelpfgRefreshLayout.finishRefresh();
                // Both finish calls are made whichever gesture started the request, so neither
                // indicator is left spinning.
                binding.storehelpfgRefreshLayout.finishLoadMore();
                // The empty view depends on the accumulated list, so a later empty page keeps the
                // earlier rows and does not show it.
                if (helps.size() == 0) {
                    binding.storehelpfgNullview.setVisibility(View.VISIBLE);
                } else {
                    binding.storehelpfgNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String msg) {
                // Page 1 is never reduced, so a failed refresh leaves the page at 1 and keeps the
                // rows already shown.
                if (pageNumber > 1) pageNumber--;
                // 隐藏刷新
                binding.storehelpfgRefreshLayout.finishRefresh();
                binding.storehelpfgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Each call builds a new filled drawable with 10dp rounded corners, converted to pixels for
     * the current screen density.
     */
    private void setViewBackgroundColor(View view, @ColorInt int color) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        //设置四个角的半径
        g.setCornerRadius(Utils.dip2px(getActivity(), 10));
        view.setBackground(g);
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets text, colors
     * and listeners.
     */
    class StoreHelpFgHolder extends RecyclerView.ViewHolder {

        private TextView time, status, infotv, storename, storephone;
        private LinearLayout infoll, storeinfoll;

        public StoreHelpFgHolder(@NonNull View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.storehelpfg_item_time);
            status = itemView.findViewById(R.id.storehelpfg_item_status);
            infoll = itemView.findViewById(R.id.storehelpfg_item_infoll);
            infotv = itemView.findViewById(R.id.storehelpfg_item_infotv);
            storename = itemView.findViewById(R.id.storehelpfg_item_storename);
            storephone = itemView.findViewById(R.id.storehelpfg_item_phone);
            storeinfoll = itemView.findViewById(R.id.storehelpfg_item_storeinfo);
        }
    }

}
