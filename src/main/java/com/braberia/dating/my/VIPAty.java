/*
 * Shows the VIP benefits list and the user's membership end date, and opens VipPayDialog from the
 * buy button. initViews sets up the RecyclerView over the benefits list and fetches the benefits
 * once. onResume fetches user info on each resume, stores the whole response through
 * SPUtils.setUserInfo, then reads it back through SPUtils.getUserInfo to decide whether the end
 * date shows and what it says.
 */
package com.braberia.dating.my;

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
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.VipAtyBinding;
import com.braberia.dating.model.VIPBenefits;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VIPAty extends BaseActivity<VipAtyBinding> {

    /**
     * Backing list for the adapter. getBenefits clears it and refills it from the response before
     * notifying.
     */
    private ArrayList<VIPBenefits> benefits = new ArrayList<>();
    private RecyclerView.Adapter<VIPBenefitsHolder> adapter;

    @Override
    protected void initViews() {
        binding.vipatyTitlebar.commontitlebarTitle.setText("心觅会员");
        binding.vipatyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());
        binding.vipatyPay.setOnClickListener(v -> {
            TalkingDataSDK.onEvent(VIPAty.this, "立即购买的点击", null);
            VipPayDialog.show(VIPAty.this, 0);
        });
        setRecycler();
        getBenefits();
    }

    private void setRecycler() {
        adapter = new RecyclerView.Adapter<VIPBenefitsHolder>() {
            @NonNull
            @Override
            public VIPBenefitsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = View.inflate(VIPAty.this, R.layout.vipaty_item, null);
                return new VIPBenefitsHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull VIPBenefitsHolder holder, int position) {
                holder.name.setText(benefits.get(position).getTitle());
                // Spaces in the content become line breaks, so "a b c" shows on three lines.
                holder.desc.setText(benefits.get(position).getContent().replace(" ", "\n"));
                // The label index is 1-based: position 0 gets the prefix followed by 1.
                holder.index.setText("特权" + (position + 1));
                Glide.with(VIPAty.this).load(benefits.get(position).getImage()).into(holder.img);
            }

            @Override
            public int getItemCount() {
                return benefits.size();
            }
        };
        binding.vipatyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.vipatyRv.setAdapter(adapter);
    }


    private void getBenefits() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.VIP_BENEFITS, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject j) {
                try {
                    benefits.clear();
                    // Each element of "list" is turned back into a string and parsed by Gson into
                    // a VIPBenefits.
                    JSONArray list = j.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        VIPBenefits item = new Gson().fromJson(list.get(i).toString(), VIPBenefits.class);
                        benefits.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    /**
     * Runs on each resume, including the first one after initViews, so the end-date line reflects
     * the latest user info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Formats epoch milliseconds using the default locale and time zone. For example, the pattern
     * passed below turns a millisecond value into a year, month and day in local time.
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return sdf.format(c.getTime());
    }

    private void getUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject j) {
                // The whole response is stored first, and the checks below read it back through
                // SPUtils.getUserInfo.
                SPUtils.setUserInfo(j.toString());
                if (SPUtils.getUserInfo().isIsVIP()) {
                    binding.vipatyViptime.setVisibility(View.VISIBLE);
                    binding.vipatyViptime.setText("会员到期时间：" + timeFormat(SPUtils.getUserInfo().getVipEndDate(), "yyyy年MM月dd日"));
                } else {
                    binding.vipatyViptime.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String s, String s1) {

            }
        });

    }

    /**
     * Holds the four views of a vipaty_item row, looked up once when the row is created.
     */
    class VIPBenefitsHolder extends RecyclerView.ViewHolder {
        private TextView name, desc, index;
        private ImageView img;

        public VIPBenefitsHolder(@NonNull View v) {
            super(v);
            this.name = v.findViewById(R.id.vipaty_item_name);
            this.desc = v.findViewById(R.id.vipaty_item_desc);
            this.index = v.findViewById(R.id.vipaty_item_index);
            this.img = v.findViewById(R.id.vipaty_item_img);
        }
    }
}
