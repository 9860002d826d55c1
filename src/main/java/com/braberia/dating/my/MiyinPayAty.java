/*
 * Lets the user exchange a balance for packages listed by the MIYIN_PACKAGE_LIST endpoint. Each
 * row shows the price with a "心觅币" suffix. The balance used for the affordability check comes from
 * a separate MIBI_PACKAGE_LIST request, which initViews makes once through getCurrency and stores
 * in the currency field. Tapping a price compares that field with the package price. If the
 * balance is enough, payMiyin posts the exchange and closes the screen; otherwise showTipDialog
 * offers to open MibiPayAty. onResume refreshes the list and the displayed total.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MiyinpayAtyBinding;
import com.braberia.dating.model.MIbiPackage;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiyinPayAty extends BaseActivity<MiyinpayAtyBinding> {

    private ArrayList<MIbiPackage> packages = new ArrayList<>();
    private RecyclerView.Adapter<MibiPackageHolder> adapter;
    /**
     * Holds the balance as a string and is parsed at each tap. It starts at "0", so until
     * getCurrency's response arrives only a price of 0 passes the check; a price of "30" gives 0
     * >= 30, which is false, and opens the tip dialog.
     */
    private String currency = "0";

    @Override
    protected void initViews() {
        binding.miyinpayatyTitlebar.commontitlebarTitle.setText("觅音兑换");
        binding.miyinpayatyTitlebar.commontitlebarTitlebg.setVisibility(View.GONE);
        binding.miyinpayatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initList();
        getCurrency();
    }


    /**
     * Works like the fetch in MibiPayAty but against MIYIN_PACKAGE_LIST. It rebuilds packages from
     * "list" and writes the response's "currency" into the total view. That value is only
     * displayed and is not stored in the currency field.
     */
    private void getMiyinList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIYIN_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                // Clearing before the refill keeps repeat fetches from onResume from duplicating
                // rows.
                packages.clear();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0;i < jsonArray.length(); i++) {
                        MIbiPackage mIbiPackage = new Gson().fromJson(jsonArray.get(i).toString(), MIbiPackage.class);
                        packages.add(mIbiPackage);
                    }
                    adapter.notifyDataSetChanged();
                    binding.miyinpayatyTotal.setText(jsonObject.getString("currency"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }


    /**
     * Sends the user id and the chosen package id as callPackageId. On success it shows a toast
     * and finishes the activity, so this screen never refreshes after an exchange. On failure
     * nothing happens and the screen stays as it was.
     */
    private void payMiyin(String callPackageId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            jsonObject.put("callPackageId",callPackageId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIYIN_PACKAGE_PAY, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                Toast.makeText(MiyinPayAty.this, "兑换成功", Toast.LENGTH_SHORT).show();
                finish();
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
                View view = View.inflate(MiyinPayAty.this, R.layout.miyin_package_item, null);

                return new MibiPackageHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MibiPackageHolder holder, int position) {
                MIbiPackage mibiPackage = packages.get(position);
                holder.mibi.setText(mibiPackage.getCurrency());
                // The price is shown in the exchanged unit, so "30" displays as "30心觅币".
                holder.money.setText(mibiPackage.getPrice()+ "心觅币");
                holder.money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both strings must be numeric, because Double.parseDouble throws
                        // NumberFormatException otherwise. For example, currency "50" with price
                        // "30" gives 50.0 >= 30.0 and exchanges, while price "60" opens the tip
                        // dialog. An equal balance and price counts as enough.
                        if(Double.parseDouble(currency) >= Double.parseDouble(mibiPackage.getPrice())){
                            payMiyin(mibiPackage.getId());
                        }else {
                            showTipDialog();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return packages.size();
            }
        };
        binding.miyinpayatyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.miyinpayatyRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMiyinList();
    }

    /**
     * This holder is separate from MibiPayAty's because it binds the miyin item view ids.
     */
    class MibiPackageHolder extends RecyclerView.ViewHolder {

        private TextView mibi,money;

        public MibiPackageHolder(@NonNull View itemView) {
            super(itemView);
            mibi =  itemView.findViewById(R.id.miyinpackage_item_mibi);
            money =  itemView.findViewById(R.id.miyinpackage_item_money);

        }
    }

    // The mibi package list response carries the user's mibi balance.
    private void getCurrency(){
        // The currency field is set only here, and initViews calls this once, so onResume does not
        // refresh it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                try {
                   // Only the balance is kept; the package list in this response is ignored.
                   currency = jsonObject.getString("currency");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Builds a full-width dialog from dialog_miyipay_tip. The OK button dismisses it and opens
     * MibiPayAty, and the cancel button only dismisses it. Because setCancelable(false) blocks the
     * back key and outside taps, those two buttons are the only ways to close it.
     */
    private void showTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MiyinPayAty.this, R.style.TipDialog);
        View view2 = LayoutInflater.from(MiyinPayAty.this).inflate(R.layout.dialog_miyipay_tip, null);
        TextView content = view2.findViewById(R.id.dialog_miyinpay_content);
        TextView ok = view2.findViewById(R.id.dialog_miyinpay_ok);
        TextView cancel = view2.findViewById(R.id.dialog_miyinpay_cancel);
        AlertDialog cancelOrderdialog = builder.create();
        cancelOrderdialog.setCancelable(false);
        cancelOrderdialog.setView(view2);
        cancelOrderdialog.show();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderdialog.dismiss();
                Intent intent = new Intent(MiyinPayAty.this, MibiPayAty.class);
                startActivity(intent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderdialog.dismiss();
            }
        });

        // Copies the dialog window's current attributes and sets the width to MATCH_PARENT, so the
        // dialog spans the screen width instead of wrapping its content.
        WindowManager.LayoutParams layoutParams = cancelOrderdialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        cancelOrderdialog.getWindow().setAttributes(layoutParams);

    }
}
