/*
 * Shows a list of top-up packages fetched from the server and lets the user start a purchase for
 * one of them. initViews sets up the title bar and builds the RecyclerView adapter. onResume then
 * calls getMibiList, which refills the shared packages list and writes the balance into the total
 * view. Each row shows the package amount and its price with a "元" suffix. Tapping the price logs
 * a TalkingData event and hands the package id to PayDialog.
 */
package com.braberia.dating.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MibipayAtyBinding;
import com.braberia.dating.model.MIbiPackage;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.PayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MibiPayAty extends BaseActivity<MibipayAtyBinding> {

    /**
     * Backing data for the adapter, read by position; getMibiList's callback clears and refills
     * it, so notifyDataSetChanged must follow every refill.
     */
    private ArrayList<MIbiPackage> packages = new ArrayList<>();
    /**
     * Created in initList; getMibiList's success callback calls notifyDataSetChanged on it, so it
     * must exist before any fetch completes.
     */
    private RecyclerView.Adapter<MibiPackageHolder> adapter;

    @Override
    protected void initViews() {
        binding.mibipayatyTitlebar.commontitlebarTitle.setText("心觅币充值");
        binding.mibipayatyTitlebar.commontitlebarTitlebg.setVisibility(View.GONE);
        binding.mibipayatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initList();
    }


    /**
     * Posts the stored user id to the package list endpoint. On success it rebuilds packages from
     * the response's "list" array, parsing each element into MIbiPackage with Gson. It then
     * redraws the list and shows the response's "currency" field as the balance. On failure, the
     * list and balance stay as they were.
     */
    private void getMibiList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                // Clearing first makes a repeat fetch from onResume replace the rows instead of
                // appending; three packages fetched twice still give three rows.
                packages.clear();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0;i < jsonArray.length(); i++) {
                        MIbiPackage mIbiPackage = new Gson().fromJson(jsonArray.get(i).toString(), MIbiPackage.class);
                        packages.add(mIbiPackage);
                    }
                    adapter.notifyDataSetChanged();
                    binding.mibipayatyTotal.setText(jsonObject.getString("currency"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }


    private void initList() {

        adapter = new RecyclerView.Adapter<MibiPackageHolder>() {
            @NonNull
            @Override
            public MibiPackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(MibiPayAty.this, R.layout.mibi_package_item, null);

                return new MibiPackageHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MibiPackageHolder holder, int position) {
                MIbiPackage mibiPackage = packages.get(position);
                holder.mibi.setText(mibiPackage.getCurrency());
                // The price gets a currency suffix, so a price of "6" displays as "6元".
                holder.money.setText(mibiPackage.getPrice()+ "元");
                holder.money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event name is built from the price, for example "6元的点击", so clicks
                        // are grouped by price rather than by package id.
                        TalkingDataSDK.onEvent(MibiPayAty.this,mibiPackage.getPrice()+ "元的点击", null);
                        // PayDialog receives the package id, and the same constant "1" is passed
                        // for every package.
                        PayDialog.showDialog(MibiPayAty.this,mibiPackage.getId(),"1");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return packages.size();
            }
        };
        binding.mibipayatyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.mibipayatyRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list and the displayed balance current when the
        // user comes back from another screen.
        getMibiList();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding only sets text and the click
     * listener.
     */
    class MibiPackageHolder extends RecyclerView.ViewHolder {

        private TextView mibi,money;

        public MibiPackageHolder(@NonNull View itemView) {
            super(itemView);
            mibi =  itemView.findViewById(R.id.mibipackage_item_mibi);
            money =  itemView.findViewById(R.id.mibipackage_item_money);

        }
    }
}
