/*
 * Shows a paged history of currency records for one record type, chosen by the "typeStr" argument.
 * initView reads the argument, sets the empty-state image and text, wires the refresh layout and
 * adapter, then asks for page 1, and onResume asks for page 1 again. Each request posts userId,
 * pageNum and type. A page-1 answer replaces the shared histories list, while later pages append
 * to it, and the adapter always draws from that list. Pull-to-refresh resets pageNum to 1 and
 * load-more raises it by one before asking.
 */
package com.braberia.dating.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MymiyinFragmentBinding;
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

public class MyMiyinFragment extends BaseFragment<MymiyinFragmentBinding> {


    /**
     * Stores the type in the arguments bundle under "typeStr", which is the key initView reads it
     * back from.
     */
    public static MyMiyinFragment newInstance(String typeStr) {
        MyMiyinFragment fragment = new MyMiyinFragment();

        Bundle bundle = new Bundle();
        bundle.putString("typeStr",typeStr);
        fragment.setArguments(bundle);

        return fragment;
    }
    private String typeStr;

    @Override
    public void initView() {
        if (getArguments()!=null){
            typeStr = getArguments().getString("typeStr");
        }
        // Only "1" selects the recharge empty state; every other value gets the consumption one.
        if (typeStr.equals("1")){
            binding.mymiyinfgNulliv.setImageResource(R.mipmap.mibipayfg_null_icon);
            binding.mymiyinfgNulltv.setText("您还未充值，快去充值");
        }else {
            binding.mymiyinfgNulliv.setImageResource(R.mipmap.mibiconsumefg_null_icon);
            binding.mymiyinfgNulltv.setText("别让缘分从指尖溜走哦～");
        }


        setRecyclerView();
        getPayList();
    }

    /**
     * Page number shared by the listeners, the request and its callbacks; the value 1 tells the
     * success callback to replace the list instead of appending.
     */
    private int pageNum = 1;

    private RecyclerView.Adapter<MiyinFgHolder> adapter;
    private ArrayList<MibiHistory> histories = new ArrayList<>();
    private void setRecyclerView(){
        binding.mymiyinfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getPayList();
            }
        });
        binding.mymiyinfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the request carries the next page; the failure
                // callback lowers it again so the same page is asked for next time.
                pageNum++;
                getPayList();
            }
        });

        adapter = new RecyclerView.Adapter<MiyinFgHolder>() {
            @Override
            public MiyinFgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemv = LayoutInflater.from(parent.getContext()).inflate(R.layout.mibi_history_item, parent, false);
                MiyinFgHolder holder = new MiyinFgHolder(itemv);

                return holder;
            }

            @Override
            public void onBindViewHolder(MiyinFgHolder holder, int position) {
                // Only the first row shows the top spacer, which pads the list's start.
                if (position == 0){
                    holder.topSpace.setVisibility(View.VISIBLE);
                }else {
                    holder.topSpace.setVisibility(View.GONE);
                }

                MibiHistory history = histories.get(position);

                holder.title.setText(history.getDescribe());


                // Formats the record's epoch milliseconds in the device's time zone to the minute;
                // for example 0 in a UTC zone gives "1970-01-01 00:00".
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Calendar aCalendar = Calendar.getInstance();
                aCalendar.setTimeInMillis(history.getDate());
                String date = fmt.format(aCalendar.getTime());

                holder.time.setText(date);

                holder.number.setText(history.getCurrencyString());

                // Shows the balance after this record behind a fixed label.
                holder.total.setText("余额"+history.getCurrent());

                holder.coin.setImageResource(R.mipmap.mymiyin_miyin_icon);
            }

            @Override
            public int getItemCount() {
                return histories.size();
            }
        };

        binding.mymiyinfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mymiyinfgRecyclerView.setAdapter(adapter);
    }



    /**
     * Builds the request from the current pageNum and typeStr, so callers set pageNum first.
     */
    private void getPayList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("type", typeStr);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIYIN_PAY_HISTORY, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject data) {
                // The list is cleared only when a page-1 answer arrives, so old rows stay on
                // screen while a refresh is pending and remain if it fails.
                if (pageNum==1){
                    histories.clear();
                }
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        MibiHistory history = new Gson().fromJson(list.get(i).toString(), MibiHistory.class);
                        histories.add(history);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The empty view follows the size of the whole merged list, not of the page just
                // received.
                if (histories.size() == 0){
                    binding.mymiyinfgNullview.setVisibility(View.VISIBLE);
                }else {
                    binding.mymiyinfgNullview.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();

                // Both spinners are stopped because this one callback serves refresh, load-more
                // and the initial load.
                binding.mymiyinfgRefreshLayout.finishLoadMore();
                binding.mymiyinfgRefreshLayout.finishRefresh();
            }

            @Override
            public void failure(String url, String errMsg) {
                // On failure the list is left unchanged, a failed later page is asked for again, and
                // the spinners are stopped.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.mymiyinfgRefreshLayout.finishLoadMore();
                binding.mymiyinfgRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment drops any appended pages and reloads only the first one.
        pageNum = 1;
        getPayList();
    }

    /**
     * Looks up each row view once at creation so binding only sets values.
     */
    class MiyinFgHolder extends RecyclerView.ViewHolder{
        private View topSpace,bottomSpace;
        private TextView title,time,number,total;
        private ImageView coin;

        public MiyinFgHolder(View itemView) {
            super(itemView);

            topSpace = itemView.findViewById(R.id.mibihistory_item_topspace);
            bottomSpace = itemView.findViewById(R.id.mibihistory_item_bottomspace);
            title = itemView.findViewById(R.id.mibihistory_item_title);
            time = itemView.findViewById(R.id.mibihistory_item_time);
            number = itemView.findViewById(R.id.mibihistory_item_number);
            total = itemView.findViewById(R.id.mibihistory_item_total);
            coin = itemView.findViewById(R.id.mibihistory_item_coin);
        }
    }
}
