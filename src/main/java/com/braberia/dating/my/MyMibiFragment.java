/*
 * Shows one type of history record, "1" or "2" from the arguments, as a paged list filled from
 * Constant.MIBI_PAY_HISTORY. Each request sends the user id, pageNum and type. Pull-to-refresh and
 * onResume reset pageNum to 1, and load-more raises it by one. A page-1 reply replaces the list,
 * while later pages are appended to it. An empty-state view is shown whenever the merged list has
 * no records.
 */
package com.braberia.dating.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MymibiFragmentBinding;
import com.braberia.dating.model.MibiHistory;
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

public class MyMibiFragment extends BaseFragment<MymibiFragmentBinding> {

    /**
     * The type is stored under "typeStr"; initView reads it back and calls equals on it, so the
     * fragment needs these arguments to be set.
     */
    public static MyMibiFragment newInstance(String typeStr) {
        MyMibiFragment fragment = new MyMibiFragment();
        Bundle args = new Bundle();
        args.putString("typeStr", typeStr);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One-based number of the page requested most recently; refresh, load-more, onResume and the
     * failure rollback all change it.
     */
    private int pageNum = 1;
    private String typeStr;
    private RecyclerView.Adapter<MibiFgHolder> adapter;
    /**
     * Backing data for the adapter; only the success callback adds to it or clears it.
     */
    private ArrayList<MibiHistory> histories = new ArrayList<>();

    @Override
    public void initView() {
        if (getArguments() != null) {
            typeStr = getArguments().getString("typeStr");
        }

        // "1" picks the pay empty-state image and text, and any other type picks the consume ones.
        if (typeStr.equals("1")){
            binding.mymibifgNulliv.setImageResource(R.mipmap.mibipayfg_null_icon);
            binding.mymibifgNulltv.setText("您还未充值，快去充值");
        }else {
            binding.mymibifgNulliv.setImageResource(R.mipmap.mibiconsumefg_null_icon);
            binding.mymibifgNulltv.setText("别让缘分从指尖溜走哦～");
        }
        setRecyclerView();
        // Loads page 1 when the view is first set up.
        getPayList();
    }

    private void setRecyclerView(){
        binding.mymibifgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getPayList();
            }
        });

        binding.mymibifgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent; failure lowers it again, so the same page is
                // asked for on the next attempt.
                pageNum ++;
                getPayList();
            }
        });

        adapter = new RecyclerView.Adapter<MibiFgHolder>() {
            @NonNull
            @Override
            public MibiFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mibi_history_item,parent,false);
                return new MibiFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MibiFgHolder holder, int position) {
                // Only the first row shows the top spacer, which pads the top of the list.
                if (position==0){
                    holder.topSpace.setVisibility(View.VISIBLE);
                }else {
                    holder.topSpace.setVisibility(View.GONE);
                }
                MibiHistory history = histories.get(position);
                holder.title.setText(history.getDescribe());

                // getDate is read as epoch milliseconds and formatted to minute precision in the
                // device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(history.getDate());
                String time = sdf.format(calendar.getTime());
                holder.time.setText(time);

                holder.number.setText(history.getCurrencyString());
                // The balance after this record, with a fixed label in front of it.
                holder.total.setText("余额"+history.getCurrent());
            }

            @Override
            public int getItemCount() {
                return histories.size();
            }
        };

        binding.mymibifgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mymibifgRecyclerView.setAdapter(adapter);
    }

    private void getPayList(){
        // Holds the page this request asked for, because pageNum may change before the reply
        // arrives; for example, a refresh can reset it to 1 while a page-3 load is still pending.
        final int requestPage = pageNum;
        JSONObject jsonObject  =new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("type",typeStr);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MIBI_PAY_HISTORY, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // A page-1 reply clears the old rows first, so a refresh replaces the list instead
                // of adding duplicates.
                if (requestPage==1){
                    histories.clear();
                }
                try {
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is turned back into JSON text and parsed by Gson into
                        // a MibiHistory.
                        Gson gson = new Gson();
                        histories.add(gson.fromJson(array.get(i).toString(),MibiHistory.class));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The check uses the merged list, so an empty page 2 after a full page 1 keeps the
                // empty view hidden.
                if (histories.size()==0){
                    binding.mymibifgNullview.setVisibility(View.VISIBLE);
                }else {
                    binding.mymibifgNullview.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

                // Both indicators are stopped, because either a refresh or a load-more may have
                // started this request.
                binding.mymibifgRefreshLayout.finishLoadMore();
                binding.mymibifgRefreshLayout.finishRefresh();
            }

            @Override
            public void failure(String errCode, String errDesc) {
                // Rolls back only a load-more page that is still the latest request; if pageNum
                // was 3 it becomes 2, but if a refresh has reset it to 1 in the meantime, it is
                // left alone.
                if (requestPage > 1 && requestPage == pageNum){
                    pageNum--;
                }
                binding.mymibifgRefreshLayout.finishLoadMore();
                binding.mymibifgRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Looks up the row's views once so that binding rows does not search the layout again.
     */
    class MibiFgHolder extends RecyclerView.ViewHolder{
        private View topSpace;
        private View bottomSpace;
        private TextView title;
        private TextView time;
        private TextView number;
        private TextView total;

        public MibiFgHolder(@NonNull View itemView) {
            super(itemView);

            topSpace = itemView.findViewById(R.id.mibihistory_item_topspace);
            bottomSpace = itemView.findViewById(R.id.mibihistory_item_bottomspace);
            title = itemView.findViewById(R.id.mibihistory_item_title);
            time = itemView.findViewById(R.id.mibihistory_item_time);
            number = itemView.findViewById(R.id.mibihistory_item_number);
            total = itemView.findViewById(R.id.mibihistory_item_total);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from page 1, which drops pages loaded earlier and shows records
        // added while the fragment was away.
        pageNum = 1;
        getPayList();
    }
}
