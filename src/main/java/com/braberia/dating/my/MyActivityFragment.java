/*
 * Shows a paged list of activities in a pull-to-refresh RecyclerView, filled by JSON POSTs to the
 * URL passed in the fragment arguments. Refresh, load-more and onResume set pageNumber and call
 * getAtys. Its reply merges the page into the shared atys list, stores the jump link and notifies
 * the adapter. The tab position chosen at creation decides each row's look: tab 0 shows a status
 * badge and a cancel button wired to cancelAty, other tabs show the price. Tapping a row opens
 * XMWebAty with a URL built from the jump link and ids.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyactivityFragmentBinding;
import com.braberia.dating.model.XMAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.BigDecimalUtils;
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

public class MyActivityFragment extends BaseFragment<MyactivityFragmentBinding> {

    /**
     * Endpoint posted to by getAtys; read from the arguments in initView, so it stays null if the
     * fragment was built without arguments.
     */
    private String url;
    /**
     * 0 selects the sign-up layout (status badge, cancel button, cancelAty); any other value
     * selects the price layout with no status or cancel button.
     */
    private int tabPosition;
    private RecyclerView.Adapter<MyAtyFgHolder> adapter;
    /**
     * Backing list for the adapter; a page-1 reply replaces it, later pages append to it, and the
     * cancel callbacks shrink it in place.
     */
    private ArrayList<XMAty> atys = new ArrayList<>();
    /**
     * 1-based page the next request asks for: reset by refresh and onResume, raised by load-more,
     * and rolled back when a load-more fails.
     */
    private int pageNumber = 1;
    /**
     * Base link for row taps, replaced by the jumplink field of each successful list reply.
     */
    private String atyURL = "";

    /**
     * Packs url and tabPosition into the arguments bundle, which the framework keeps across
     * fragment recreation, so initView can read them back.
     */
    public static MyActivityFragment newInstance(String url, int tabPosition){
        MyActivityFragment fg = new MyActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("tabPosition", tabPosition);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void initView() {
        // Without arguments, url stays null and tabPosition keeps its default of 0.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            tabPosition = getArguments().getInt("tabPosition");
        }
        initAdapter();
    }

    private void initAdapter() {
        binding.myactivityatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, so its reply clears the old rows.
                pageNumber = 1;
                getAtys();
            }
        });
        binding.myactivityatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getAtys sends the new page; the failure
                // callback undoes it.
                pageNumber++;
                getAtys();
            }
        });
        adapter = new RecyclerView.Adapter<MyAtyFgHolder>() {
            @NonNull
            @Override
            public MyAtyFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(getActivity(), R.layout.myatyfg_item, null);
                return new MyAtyFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyAtyFgHolder holder, int position) {
                Glide.with(getActivity()).load(atys.get(position).getCover()).into(holder.cover);
                // Every visibility is set on both branches because holders are recycled between
                // rows and would otherwise keep the previous row's state.
                if (tabPosition == 0) {
                    holder.price.setVisibility(View.GONE);
                    holder.status.setVisibility(View.VISIBLE);
                    holder.cancelbtn.setVisibility(View.GONE);
                    holder.line.setVisibility(View.VISIBLE);
                    // Only statuses 1 and 2 reveal the cancel button; a status outside 1 to 4
                    // keeps the label and background left by whichever row last used this holder.
                    switch (atys.get(position).getStatus()){
                        case 1:
                            holder.status.setText("待参加");
                            holder.status.setBackgroundResource(R.drawable.atyfg_status_other_bg);
                            holder.cancelbtn.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.status.setText("进行中");
                            holder.status.setBackgroundResource(R.drawable.atyfg_status_other_bg);
                            holder.cancelbtn.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            holder.status.setText("已完成");
                            holder.status.setBackgroundResource(R.drawable.atyfg_status_suc_bg);
                            break;
                        case 4:
                            holder.status.setText("已取消");
                            holder.status.setBackgroundResource(R.drawable.atyfg_status_other_bg);
                            break;
                    }
                } else {
                    holder.line.setVisibility(View.GONE);
                    holder.price.setVisibility(View.VISIBLE);
                    holder.status.setVisibility(View.GONE);
                    holder.cancelbtn.setVisibility(View.GONE);
                    // Only the exact string "0" gets the free label; any other value is divided by
                    // "100" as hundredths, so a price of "2500" stands for 25 after the currency
                    // sign.
                    if ("0".equals(atys.get(position).getPrice())) {
                        holder.price.setText("免费");
                    } else {
                        holder.price.setText("¥" + BigDecimalUtils.BDDivide(atys.get(position).getPrice(), "100"));
                    }
                }

                holder.title.setText(atys.get(position).getCity() + "|" + atys.get(position).getTitle());
                holder.address.setText(atys.get(position).getAddress());
                // Start and end are epoch milliseconds, each formatted in the device's default
                // time zone by timeFormat.
                holder.time.setText(timeFormat(atys.get(position).getExecutionStartDate(), "yyyy年MM月dd日 HH:mm") + "-" + timeFormat(atys.get(position).getExecutionEndDate(), "yyyy年MM月dd日 HH:mm"));

                // These listeners capture the position bound here; a later rebind replaces them
                // with current positions.
                holder.cancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tabPosition == 0) {
                            cancelAty(atys.get(position).getId(), position);
                        } else {
                            cancelCollect(atys.get(position).getId(), position);
                        }
                    }
                });
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds the user id, activity id and stored phone number as query
                        // parameters to the last jump link.
                        String xmurl = atyURL + "?userId="+ SPUtils.getUserInfo().getUserId() +"&activeId="+atys.get(position).getId()+"&phoneNum=" + SPUtils.getPhoneNumber();
                        Intent atyIntent = new Intent(getActivity(), XMWebAty.class);
                        atyIntent.putExtra("url", xmurl);
                        atyIntent.putExtra("title", "");
                        startActivity(atyIntent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return atys.size();
            }
        };
        binding.myactivityatyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.myactivityatyRecyclerView.setAdapter(adapter);
    }

    private void getAtys(){
        // Snapshot of the page this call asks for, compared with pageNumber when the reply arrives
        // to spot replies overtaken by a refresh.
        final int requestPage = pageNumber;
        JSONObject map = new JSONObject();
        try {
            map.put("userId", SPUtils.getUserId());
            // The page number goes into the JSON body as a string, e.g. "current":"2".
            map.put("current", ""+pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(url, ""+map.toString(), false, new XMHTTP.HttpCallback(){

            @Override
            public void success(String message, JSONObject object) {
                // A refresh reset pageNumber after this request left. For example, a page-3
                // load-more still in flight when the user pulls down gives requestPage 3 against
                // pageNumber 1, so the stale page is dropped and the refresh's own reply finishes
                // the spinner.
                if (requestPage > pageNumber) {
                    return;
                }
                // Clearing waits for the page-1 reply, so the old rows stay visible while it
                // loads.
                if (requestPage == 1) {
                    atys.clear();
                }
                try {
                    JSONArray array = object.getJSONArray("list");
                    // Read on every page, so the jump link follows the latest reply.
                    atyURL = object.getString("jumplink");
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is turned back into text and mapped onto XMAty with Gson.
                        XMAty aty = new Gson().fromJson(array.get(i).toString(), XMAty.class);
                        atys.add(aty);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started the request.
                binding.myactivityatyRefreshLayout.finishRefresh();
                binding.myactivityatyRefreshLayout.finishLoadMore();
                // The empty view follows the merged list, so it shows only when nothing has been
                // loaded at all.
                if (atys.size() == 0) {
                    binding.interactfgNullview.setVisibility(View.VISIBLE);
                } else {
                    binding.interactfgNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String message) {
                // Only a failed load-more that no later gesture has overtaken rolls back. If page
                // 2 fails, pageNumber returns to 1 and the next swipe asks for page 2 again.
                if (requestPage > 1 && pageNumber == requestPage) {
                    pageNumber--;
                }
                binding.myactivityatyRefreshLayout.finishRefresh();
                binding.myactivityatyRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Creates a new SimpleDateFormat on each call, using the default locale; the Calendar turns
     * epoch milliseconds into a Date in the default time zone.
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * Linear search by id that returns -1 when no row matches; it lets a removal hit the right row
     * even if the list shifted after the tap.
     */
    private int indexOfAty(String id) {
        for (int i = 0; i < atys.size(); i++) {
            if (id.equals(atys.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void cancelAty(String id, int position) {
        // status=0 in the query asks the server to cancel the sign-up. On success, the row with
        // that id is removed locally without a reload.
        XMHTTP.getRequest(Constant.GET_ACTIVITY_COMMIT + "?userId=" + SPUtils.getUserId() + "&activeId=" + id + "&status=0", "", false, new XMHTTP.HttpCallback(){
            @Override
            public void success(String message, JSONObject object) {
                Toast.makeText(getActivity(), "报名已取消", Toast.LENGTH_SHORT).show();
                int index = indexOfAty(id);
                if (index >= 0) {
                    atys.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                // The full rebind after the removal refreshes the positions captured by each row's
                // click listeners.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Looks up the row's views once, so onBindViewHolder only sets their content and visibility.
     */
    class MyAtyFgHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView status;
        private TextView title;
        private TextView address;
        private TextView time;
        private TextView cancelbtn;
        private TextView price;
        private LinearLayout rootView;
        private View line;

        public MyAtyFgHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.myatyfg_item_cover);
            status = itemView.findViewById(R.id.myatyfg_item_status);
            title = itemView.findViewById(R.id.myatyfg_item_title);
            address = itemView.findViewById(R.id.myatyfg_item_address);
            time = itemView.findViewById(R.id.myatyfg_item_time);
            cancelbtn = itemView.findViewById(R.id.myatyfg_item_cancelbtn);
            price = itemView.findViewById(R.id.myatyfg_item_price);
            rootView = itemView.findViewById(R.id.myatyfg_item_root);
            line = itemView.findViewById(R.id.myatyfg_item_line);
        }
    }

    private void cancelCollect(String id, int position) {
        // Like cancelAty, but sent to the favourites endpoint; the row is removed by position.
        XMHTTP.getRequest(Constant.GET_ACTIVITY_COLLECT + "?userId=" + SPUtils.getUserId() + "&activeId=" + id + "&status=0", "", false, new XMHTTP.HttpCallback(){
            @Override
            public void success(String message, JSONObject object) {
                Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                // Removes the row at the position captured when it was bound, not by looking up
                // the id.
                atys.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including a return from the web page a row tap opened.
        pageNumber = 1;
        // The reply uses adapter and binding, so initAdapter must have run before the first
        // resume.
        getAtys();
    }
}
