/*
 * Shows the user's verification entries (real name, education, car, home) as a list of cards, each
 * with a status button. Every onResume posts the user id to the auth-status endpoint, and the
 * success callback rebuilds the shared authTypes list with four fixed entries, then tells the
 * adapter to redraw. The adapter reads authTypes by position both when binding and when a button
 * is tapped. It styles each button from the entry's status and sends taps to the real-name screen,
 * the detail screen, or a prompt dialog. Because the fetch repeats on every resume, coming back
 * from either screen refreshes the statuses.
 */
package com.braberia.dating.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MyauthAtyBinding;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAuthAty extends BaseActivity<MyauthAtyBinding> {
    /**
     * Built in setRecyclerView. The status callback calls notifyDataSetChanged on it, so it must
     * be set before a fetch completes.
     */
    private RecyclerView.Adapter<MyAuthViewHolder> adapter;
    /**
     * Backing list read by the adapter. The status callback clears and refills this same instance
     * instead of replacing it, so the adapter keeps seeing the current contents.
     */
    private ArrayList<AuthType> authTypes = new ArrayList<>();


    @Override
    protected void initViews() {
        binding.myauthatyTitlebar.commontitlebarTitle.setText("我的认证");
        binding.myauthatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only wires up the list here. The data arrives from getAuthStatus, which onResume
        // triggers.
        setRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume is what updates the cards after the user returns from
        // AuthNameAty or AuthDetailAty.
        getAuthStatus();
    }

    private void setRecyclerView() {
        adapter = new RecyclerView.Adapter<MyAuthViewHolder>() {

            @NonNull
            @Override
            public MyAuthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // With a null root the item layout's own width and height params are dropped, and
                // the layout manager supplies default params instead.
                View view = View.inflate(MyAuthAty.this, R.layout.myauthaty_type_item, null);
                return new MyAuthViewHolder(view);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onBindViewHolder(@NonNull MyAuthViewHolder holder, final int position) {
                // A fresh drawable is built on every bind, so recycled cards never share one
                // mutable background instance.
                holder.bgView.setBackground(getRoundRectDrawable(authTypes.get(position).getBgColor(), Utils.dip2px(MyAuthAty.this, 20)));
                holder.icon.setImageResource(authTypes.get(position).getIcon());
                holder.name.setText(authTypes.get(position).getName());
                holder.desc.setText(authTypes.get(position).getDesc());

                // Status codes: 0 is "verify now", 1 is "under review", 2 is "verified" (the only
                // case that shows btniv), and 3 is "rejected, verify again". Cases 0 and 3 use a
                // black background, while 1 and 2 use the entry's btnColor with black text.
                switch (authTypes.get(position).getStatus()) {
                    case 0:
                        holder.btniv.setVisibility(View.GONE);
                        holder.btntv.setText("立即认证");
                        // A packed ARGB int passed straight to setTextColor. Case 3 reuses the
                        // same value, so both actionable states look alike.
                        holder.btntv.setTextColor(-4784348);
                        holder.btn.setBackground(getRoundRectDrawable(Color.BLACK, Utils.dip2px(MyAuthAty.this, 40)));
                        break;
                    case 1:
                        holder.btniv.setVisibility(View.GONE);
                        holder.btntv.setText("审核中");
                        holder.btntv.setTextColor(Color.BLACK);
                        holder.btn.setBackground(getRoundRectDrawable(authTypes.get(position).getBtnColor(), Utils.dip2px(MyAuthAty.this, 40)));
                        break;
                    case 2:
                        holder.btniv.setVisibility(View.VISIBLE);
                        holder.btntv.setText("已认证");
                        holder.btntv.setTextColor(Color.BLACK);
                        holder.btn.setBackground(getRoundRectDrawable(authTypes.get(position).getBtnColor(), Utils.dip2px(MyAuthAty.this, 40)));
                        break;
                    case 3:
                        holder.btniv.setVisibility(View.GONE);
                        holder.btntv.setText("（未通过）重新认证");
                        holder.btntv.setTextColor(-4784348);
                        holder.btn.setBackground(getRoundRectDrawable(Color.BLACK, Utils.dip2px(MyAuthAty.this, 40)));
                        break;
                }

                // A new listener is attached on every bind. It reads authTypes.get(position) at
                // tap time, so it sees whatever entry sits at that index after the latest refresh.
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event name is the entry name plus a fixed suffix, and it is logged
                        // on every tap whatever the status.
                        TalkingDataSDK.onEvent(MyAuthAty.this, authTypes.get(position).getName() + "立即认证的点击", null);
                        // Statuses 0, 3 and 1 all route the same way. Only status 2 differs,
                        // showing a toast instead of opening a screen.
                        switch (authTypes.get(position).getStatus()) {
                            case 0:
                            case 3:
                                if (authTypes.get(position).getName().equals("实名认证")) {
                                    Intent intent = new Intent(MyAuthAty.this, AuthNameAty.class);
                                    startActivity(intent);
                                } else {
                                    // The gate reads the locally stored user info, not the isReal
                                    // value just fetched into the first entry. Until that stored
                                    // flag is true, non-real-name entries open the prompt dialog
                                    // instead of the detail screen.
                                    if (SPUtils.getUserInfo().isIsReal()) {
                                        Intent intent = new Intent(MyAuthAty.this, AuthDetailAty.class);
                                        Bundle bundle = new Bundle();
                                        // putSerializable requires AuthType to be Serializable.
                                        // The detail screen receives the whole entry, including
                                        // its status, reason and image, under the "authInfo" key.
                                        bundle.putSerializable("authInfo", authTypes.get(position));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        showRealNameDialog();
                                    }
                                }
                                break;
                            case 1:
                                if (authTypes.get(position).getName().equals("实名认证")) {
                                    Intent intent = new Intent(MyAuthAty.this, AuthNameAty.class);
                                    startActivity(intent);
                                } else {
                                    if (SPUtils.getUserInfo().isIsReal()) {
                                        Intent intent = new Intent(MyAuthAty.this, AuthDetailAty.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("authInfo", authTypes.get(position));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        showRealNameDialog();
                                    }
                                }
                                break;
                            case 2:
                                Toast.makeText(MyAuthAty.this, "已完成认证！", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return authTypes.size();
            }
        };
        binding.myauthatyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.myauthatyRecyclerview.setAdapter(adapter);
    }

    /**
     * Fills the shape with a solid color and rounds all four corners by the given pixel radius.
     */
    private GradientDrawable getRoundRectDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private void getAuthStatus() {
        JSONObject jsonOBJ = new JSONObject();
        try {
            jsonOBJ.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            // A failure to build the request body is rethrown unchecked, so the request is never
            // sent.
            throw new RuntimeException(e);
        }
        // The body is only {"userId": ...}. All four statuses come back in one response object.
        XMHTTP.jsonPost(Constant.AUTH_STATUS, jsonOBJ.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject jsonObject) {
                // Clearing first means a successful response always replaces the old entries
                // rather than appending to them.
                authTypes.clear();
                try {
                    AuthType authType1 = new AuthType();
                    authType1.setName("实名认证");
                    authType1.setDesc("确保每一次心动都源于真实的人");
                    authType1.setBgColor(-2878);
                    authType1.setBtnColor(-6801);
                    authType1.setIcon(R.mipmap.myauth_type1_icon);
                    // The real-name status comes from a boolean, so it is only ever 2 (isReal
                    // true) or 0 (false). That entry never shows the under-review or rejected
                    // states.
                    if (jsonObject.getBoolean("isReal")) {
                        authType1.setStatus(2);
                    } else {
                        authType1.setStatus(0);
                    }


                    AuthType authType2 = new AuthType();
                    authType2.setName("学历认证");
                    authType2.setDesc("展示你的知识底气，吸引志趣相投的人");
                    authType2.setBgColor(-1644810);
                    authType2.setBtnColor(-3684353);
                    authType2.setIcon(R.mipmap.myauth_type2_icon);
                    // The other three statuses are taken as raw server ints and used directly as
                    // the 0–3 codes switched on in onBindViewHolder. getInt and getString throw if
                    // the key is missing, which jumps to the catch.
                    authType2.setStatus(jsonObject.getInt("educationStatus"));
                    authType2.setReason(jsonObject.getString("educationRejectReason"));
                    authType2.setImage(jsonObject.getString("educationImage"));


                    AuthType authType3 = new AuthType();
                    authType3.setName("车辆认证");
                    authType3.setDesc("细节见品味，从出行看生活态度");
                    authType3.setBgColor(-6673);
                    authType3.setBtnColor(-19761);
                    authType3.setIcon(R.mipmap.myauth_type3_icon);
                    authType3.setStatus(jsonObject.getInt("carStatus"));
                    authType3.setReason(jsonObject.getString("carRejectReason"));
                    authType3.setImage(jsonObject.getString("carImage"));


                    AuthType authType4 = new AuthType();
                    authType4.setName("房产认证");
                    authType4.setDesc("让稳定与责任成为你最安心的标签");
                    authType4.setBgColor(-2361623);
                    authType4.setBtnColor(-6493498);
                    authType4.setIcon(R.mipmap.myauth_type4_icon);
                    authType4.setStatus(jsonObject.getInt("homeStatus"));
                    authType4.setReason(jsonObject.getString("homeRejectReason"));
                    authType4.setImage(jsonObject.getString("homeImage"));


                    // The adds run only after every field has been read. The list therefore ends
                    // up with all four entries in this fixed order, or stays empty from the clear
                    // above if any read throws.
                    authTypes.add(authType1);
                    authTypes.add(authType2);
                    authTypes.add(authType3);
                    authTypes.add(authType4);
                } catch (Exception e) {
                }
                // This runs outside the try, so the list redraws even when parsing failed and the
                // list is empty.
                adapter.notifyDataSetChanged();
            }

            // On failure nothing changes, so the cards keep whatever the last successful fetch
            // produced.
            @Override
            public void failure(String code, String msg) {

            }
        });
    }


    /**
     * Prompts the user to finish real-name verification before any other verification can start.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showRealNameDialog() {
        Builder tipBuilder = new Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView contentTipTv = (TextView) dialogView.findViewById(R.id.dialog_match_content);
        TextView okTipTv = (TextView) dialogView.findViewById(R.id.dialog_match_ok);
        TextView titleTipTv = (TextView) dialogView.findViewById(R.id.dialog_match_title);
        TextView cancelTipTv = (TextView) dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeTipTv = (ImageView) dialogView.findViewById(R.id.dialog_match_close);
        final AlertDialog tipDialog = tipBuilder.create();
        // Not cancelable, so back presses and outside touches leave it open. Only the three
        // controls below close it.
        tipDialog.setCancelable(false);
        // The custom view is attached after create() and before show(), so the dialog displays it
        // on first layout.
        tipDialog.setView(dialogView);
        tipDialog.show();
        titleTipTv.setText("提示");
        contentTipTv.setText("为保障信息真实，开始认证前需先完成实名认证");
        okTipTv.setText("去实名认证");
        okTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAuthAty.this, AuthNameAty.class);
                startActivity(intent);
                // The dialog is dismissed after starting AuthNameAty. When the user returns,
                // onResume refetches the statuses.
                tipDialog.dismiss();
            }
        });
        cancelTipTv.setText("暂不认证");
        cancelTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        closeTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // Runs after show(), stretching the dialog window to the full screen width instead of the
        // theme's default width.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

    /**
     * Caches each card's child views once per inflated item, so binds can update them without
     * repeated lookups.
     */
    class MyAuthViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bgView;
        private ImageView icon;
        private TextView name, desc;
        private LinearLayout btn;
        private ImageView btniv;
        private TextView btntv;

        public MyAuthViewHolder(@NonNull View convertView) {
            super(convertView);
            bgView = convertView.findViewById(R.id.myauth_item_bgview);
            icon = convertView.findViewById(R.id.myauth_item_icon);
            name = convertView.findViewById(R.id.myauth_item_name);
            desc = convertView.findViewById(R.id.myauth_item_desc);
            btn = convertView.findViewById(R.id.myauth_item_btn);
            btniv = convertView.findViewById(R.id.myauth_item_btniv);
            btntv = convertView.findViewById(R.id.myauth_item_btntv);
        }
    }
}
