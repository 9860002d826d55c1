/*
 * Lists activities page by page and opens a tapped one in the in-app web view. onResume,
 * pull-to-refresh and load-more all share the pageNumber counter. Each request remembers the page
 * it asked for, so a response for a page that is no longer current is dropped, and a failed
 * load-more moves the counter back. Each successful response also supplies the total count and the
 * base link used to build each item's web address.
 */
package com.braberia.dating.home;

import android.content.Intent;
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
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.ActivityFragmentBinding;
import com.braberia.dating.model.XMAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.BigDecimalUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAty extends BaseActivity<ActivityFragmentBinding> {
    private RecyclerView.Adapter<AtyFgHolder> adapter;
    private ArrayList<XMAty> atys = new ArrayList<>();
    /**
     * One-based page sent to the server as "current". Only page 1 replaces the list; later pages
     * append.
     */
    private int pageNumber = 1;
    /**
     * Base link from the latest successful response's "jumplink". It stays empty until a response
     * with that field arrives.
     */
    private String atyURL = "";
    private int totalCount= 0;

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(ActivityAty.this, 0, null);
        StatusBarUtil.setLightMode(ActivityAty.this);
        // A spacer view is sized to the status bar height, so content starts below the translucent
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.activityatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.activityatyStatebar.setLayoutParams(layoutParams);

        binding.activityatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAty.this.finish();
            }
        });
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back into view, for example after
        // returning from an activity's web page.
        pageNumber = 1;
        getAtys();
    }

    private void initAdapter() {
        binding.activityatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                getAtys();
            }
        });
        binding.activityatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The callback compares the requested page
                // to 1 when the response arrives to decide whether to clear the list.
                ++pageNumber;
                getAtys();
            }
        });
        adapter = new RecyclerView.Adapter<AtyFgHolder>() {
            @NonNull
            @Override
            public AtyFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(ActivityAty.this, R.layout.atyfg_item, null);
                return new AtyFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull AtyFgHolder holder, int position) {
                XMAty a = atys.get(position);
                Glide.with(ActivityAty.this).load(a.getCover()).into(holder.cover);
                // Only the exact string "0" shows as free. Any other price is divided by 100
                // through BDDivide before the ¥ sign is added, so "2500" is shown as the quotient
                // of 2500 and 100.
                if(atys.get(position).getPrice().equals("0")){
                    holder.price.setText("免费");
                }else{
                    holder.price.setText("¥" + BigDecimalUtils.BDDivide(a.getPrice(),"100"));
                }
                holder.title.setText(a.getCity() + "    " + a.getTitle());
                holder.address.setText(a.getAddress());
                // The start and end times use the same pattern and are joined with "-".
                holder.time.setText(timeFormat(a.getExecutionStartDate(),
                        "yyyy年MM月dd日 HH:mm") + "-" +
                        timeFormat(a.getExecutionEndDate(),"yyyy年MM月dd日 HH:mm"));

                holder.rootview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalkingDataSDK.onEvent(ActivityAty.this, "活动列表点击", null);
                        // The address is the base link plus a query of userId, activeId and
                        // phoneNum. If no link has arrived yet, the address starts with "?".
                        String url = atyURL + "?userId=" + SPUtils.getUserInfo().getUserId() + "&activeId=" + a.getId() + "&phoneNum=" + SPUtils.getPhoneNumber();
                        Intent i = new Intent(ActivityAty.this, XMWebAty.class);
                        i.putExtra("url", url);
                        i.putExtra("title", "");
                        i.putExtra("activityId", a.getId());
                        startActivity(i);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return atys.size();
            }
        };
        binding.activityatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.activityatyRecyclerView.setAdapter(adapter);
    }

    private void getAtys() {
        // Captures the page this request is for, so the callbacks can compare it with pageNumber
        // when the response arrives.
        final int requestPage = pageNumber;
        XMHTTP.getRequest(Constant.GET_ACTIVITY_LIST+"?userId="+SPUtils.getUserId()+"&current="+pageNumber, "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String str, JSONObject obj) {
                // A response for a page that is no longer current is ignored. For example, a
                // refresh made while page 3 is loading resets pageNumber to 1, so the page 3
                // result is dropped instead of being appended.
                if (requestPage != pageNumber) {
                    return;
                }
                if (requestPage == 1) {
                    atys.clear();
                }
                try {
                    JSONArray array = obj.getJSONArray("list");
                    totalCount = obj.getInt("total");
                    atyURL = obj.getString("jumplink");
                    for (int i = 0; i < array.length(); i++) {
                        Gson gson = new Gson();
                        XMAty aty = gson.fromJson(array.get(i).toString(), XMAty.class);
                        atys.add(aty);
                    }
                } catch (JSONException e) {
                    // A response missing "list", "total" or "jumplink" is logged, and whatever
                    // was read is still shown and the indicators finished.
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                binding.activityatyRefreshLayout.finishRefresh();
                binding.activityatyRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String erroStr, String msg) {
                // Rolls back a failed load-more so the next attempt asks for the same page again.
                // For example, a failed request for page 4 sets the counter back to 3, and the
                // next load-more requests page 4 once more. A failed first page stays at 1.
                if (requestPage == pageNumber && pageNumber > 1) {
                    pageNumber--;
                }
                binding.activityatyRefreshLayout.finishRefresh();
                binding.activityatyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Formats an epoch-millisecond timestamp with the given pattern in the device's default time
     * zone.
     */
    private String timeFormat(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return sdf.format(calendar.getTime());
    }

    /**
     * Holds the cover, price, title, address, time and clickable root views of one activity row.
     */
    class AtyFgHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView price, title, address, time;
        private LinearLayout rootview;
        private View bottomSpace;

        public AtyFgHolder(@NonNull View view) {
            super(view);
            cover = view.findViewById(R.id.atyfg_item_cover);
            price = view.findViewById(R.id.atyfg_item_price);
            title = view.findViewById(R.id.atyfg_item_title);
            address = view.findViewById(R.id.atyfg_item_address);
            time = view.findViewById(R.id.atyfg_item_time);
            rootview = view.findViewById(R.id.atyfg_item_rootview);
            bottomSpace = view.findViewById(R.id.atyfg_item_bottomspace);
        }
    }
}
