/*
 * Shows a paged, pull-to-refresh list of stores whose first row is a fixed franchise entry, and
 * opens a web page or a store detail screen on tap. onResume and the refresh listener reset the
 * page to 1 and load-more raises it; all three go through getStoreList, which posts the page and,
 * on success, rebuilds or extends the shared stores list before notifying the adapter. A page-1
 * response clears the list and puts an empty Store at index 0, so onBindViewHolder draws the
 * franchise entry there and real stores from index 1 on. A separate call flow asks for CALL_PHONE
 * under request code 888 and handles the answer in onRequestPermissionsResult.
 */
package com.braberia.dating.store;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.StoreFragmentBinding;
import com.braberia.dating.model.Store;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreAty extends BaseActivity<StoreFragmentBinding> {

    /**
     * Backing list for the adapter. After a page-1 success, index 0 holds a placeholder Store, so
     * received stores sit at index 1 and up and the size is one more than the stores received.
     */
    private ArrayList<Store> stores = new ArrayList<>();
    private RecyclerView.Adapter<StoreFgHolder> adapter;
    /**
     * 1-based page sent as "current". It is reset to 1 by onResume and refresh, raised by
     * load-more and lowered again when a later page fails.
     */
    private int pageNumber = 1;
    /**
     * Set from the response's "total" on each successful load.
     */
    private int totalCount = 0;

    @Override
    public void initViews() {
        binding.storeatyTitlebar.commontitlebarTitle.setText("门店");
        binding.storeatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading from page 1 on every resume replaces the rows rather than appending to them,
        // for example when returning from the detail or web screen.
        pageNumber = 1;
        getStoreList();
    }

    private void setRecycleView() {
        //刷新
        binding.storeatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getStoreList();
            }
        });
        //加载更多
        binding.storeatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent. A failed request steps
                // it back.
                pageNumber++;
                getStoreList();
            }
        });

        adapter = new RecyclerView.Adapter<StoreFgHolder>() {
            @NonNull
            @Override
            public StoreFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(StoreAty.this).inflate(R.layout.storefg_item, parent, false);

                return new StoreFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull StoreFgHolder holder, int position) {
                // Position 0 is always drawn as the franchise entry, whatever Store sits there;
                // this relies on getStoreList having put the placeholder at index 0 on page 1.
                if (position == 0) {
                    holder.name.setText("加盟商介绍及报名");
                    holder.address.setText("心觅线下相亲，区域加盟全国启动啦！");
                    holder.time.setText("快来加入我们吧！");

                    Glide.with(StoreAty.this).load(R.mipmap.storeaty_firstitem_bg).into(holder.photo);

                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The web page gets the stored phone number and user id as query
                            // parameters and is opened in XMWebAty together with a title.
                            String url = Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum="
                                    + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                            Intent intent = new Intent(StoreAty.this, XMWebAty.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "招商加盟");
                            startActivity(intent);
                        }
                    });
                }
                else {
                    // The list index equals the adapter position because the placeholder takes
                    // index 0.
                    Store store = stores.get(position);
                    holder.name.setText(store.getName());
                    holder.address.setText(store.getAddress());
                    holder.time.setText("营业时间：" + store.getBusinessHours());

                    Glide.with(StoreAty.this).load(store.getCover()).into(holder.photo);
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TalkingDataSDK.onEvent(StoreAty.this, "门店列表点击", null);

                            Intent intent = new Intent(StoreAty.this, StoreDetailAty.class);
                            // Only the store id is passed to StoreDetailAty.
                            intent.putExtra("storeId", store.getId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // This count includes the placeholder. Before the first success the list is empty,
                // so not even the franchise row is shown.
                return stores.size();
            }
        };

        binding.storeatyRecyclerView.setAdapter(adapter);
        binding.storeatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getStoreList() {
        // Keeps the page this request was sent for, so the callbacks can tell a page-1 reload from
        // a later page even if pageNumber changes while the request is in flight.
        final int requestPage = pageNumber;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("current", "" + pageNumber);
        } catch (JSONException e) {
            // A JSONException here is rethrown unchecked rather than handled.
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.STORE_LIST, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Page 1 replaces everything: clear, re-add the placeholder, then append. Example:
                // page 1 with 10 stores gives 11 items, and a following page 2 with 10 more gives
                // 21.
                if (requestPage == 1) {
                    stores.clear();

                    Store tempStore = new Store();//首项占位，用于展示加盟引导
                    stores.add(tempStore);
                }

                try {
                    // If "total" or "list" is missing, the JSONException is rethrown as a
                    // RuntimeException.
                    totalCount = data.getInt("total");

                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and parsed into a
                        // Store by Gson.
                        Store store = new Gson().fromJson(jsonArray.get(i).toString(), Store.class);
                        stores.add(store);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The whole list is notified because a page-1 response replaces rows rather than
                // only adding them.
                adapter.notifyDataSetChanged();
                //刷新
                binding.storeatyRefreshLayout.finishRefresh();
                //加载更多
                binding.storeatyRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure(String msg, String json) {
                // On failure the current rows stay on screen and a failed later page is stepped
                // back so it is requested again.
                if (requestPage > 1 && pageNumber == requestPage) {
                    pageNumber--;
                }
                // Both are finished because one callback serves refresh and load-more alike.
                binding.storeatyRefreshLayout.finishRefresh();
                binding.storeatyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Row holder that looks up each view once per inflated row, so binding does not search the
     * layout again.
     */
    class StoreFgHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private TextView name;
        private TextView address;
        private TextView time;
        private LinearLayout rootView;
        private View bottomSpace;

        public StoreFgHolder(@NonNull View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.storefgitem_photo);
            name = itemView.findViewById(R.id.storefgitem_name);
            address = itemView.findViewById(R.id.storefgitem_address);
            time = itemView.findViewById(R.id.storefgitem_time);
            rootView = itemView.findViewById(R.id.storefgitem_rootview);
            bottomSpace = itemView.findViewById(R.id.storefgitem_bottomspace);
        }
    }

    //拨打电话
    private void makePhoneCall(String phone) {
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE at runtime. Without
        // that permission, nothing is started here and a request with code 888 is made instead,
        // answered in onRequestPermissionsResult.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));

        // 检查权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CALL_PHONE},
                    888);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 888 is handled here; other codes reach only super. An empty grantResults array
        // counts as a denial and shows the toast.
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，可以拨打电话
                makePhoneCall("");
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
