/*
 * Manages the account's WeChat link, which the server stores as login type 4. On start it queries
 * the user's bind records and labels the row as bound or unbound. A tap on that row either runs
 * WeChat authorization and then binds, or asks for confirmation and then unbinds. The cached
 * bindInfo is the shared state: its del flag decides which branch a tap takes, and the bind and
 * unbind callbacks flip it so the next tap goes the other way. A separate row logs an analytics
 * event and opens the account-cancel screen.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AccountmanagerAtyBinding;
import com.braberia.dating.model.BindInfo;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.WechatLoginUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountManagerAty extends BaseActivity<AccountmanagerAtyBinding> {

    /**
     * Type-4 record from the latest query. It stays null until getbindInfo finds such an entry,
     * and while it is null the bind row ignores taps.
     */
    private BindInfo bindInfo;

    @Override
    protected void initViews() {
        binding.accountmTitlebar.commontitlebarTitle.setText("账号管理");
        binding.accountmTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.accountmCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(AccountManagerAty.this,"账号注销点击",null);
                Intent intent = new Intent(AccountManagerAty.this,CancelAccountAty.class);
                startActivity(intent);
            }
        });

        binding.accountmWechatbindLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until the bind query has loaded a type-4 record, so a failed or
                // slow query leaves the row inert.
                if(bindInfo == null)return;
                // isDel true means no current binding, so the tap starts authorization. False
                // means bound, so it asks before unbinding.
                if(bindInfo.isDel()) {
                    WechatLoginUtils.getWechatAuthInfo(AccountManagerAty.this, new WechatLoginUtils.WechatLoginCallback() {
                        @Override
                        public void success(JSONObject jsonObject) {
                            try {
                                String openId = jsonObject.getString("openid");
                                String nickname = jsonObject.getString("nickname");
                                // The first attempt sends confirm 0 so the server can report a
                                // conflict. The failure callback in bindPhone then handles the
                                // 1001 case.
                                bindPhone(openId,nickname,"0");
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void failure(String msg) {
                        }
                    });
                }else{
                    showRemoveDialog();
                }
            }
        });

        // The query runs after the listeners are set. Its result arrives later in the callback,
        // which fills bindInfo and the label.
        getbindInfo();
    }

    /**
     * Reuses the blacklist-removal dialog layout with its text replaced. Because the dialog is not
     * cancellable, only its two buttons close it.
     */
    private void showRemoveDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_remove_blacklist, null);
        TextView cancel = view.findViewById(R.id.blacklist_dialog_cancel);
        TextView ok = view.findViewById(R.id.blacklist_dialog_ok);
        TextView content = view.findViewById(R.id.blacklist_dialog_content);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(view);
        content.setText("确定解绑微信吗？");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unbind request is sent and the dialog is closed at once, without waiting for
                // the server's reply.
                unBindPhone();
                dialog.dismiss();
            }
        });

        dialog.show();
        // Width and height are set after show() so they apply to the dialog's window, which makes
        // it span the full screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Posts the current user id to the bind-query endpoint, then scans the returned list array for
     * entries whose loginType is 4.
     */
    private void getbindInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.QUERY_BIND_INFO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject json) {
                try {
                    JSONArray array = json.getJSONArray("list");
                    for(int i = 0;i < array.length();i++){
                        BindInfo info = new Gson().fromJson(array.get(i).toString(),BindInfo.class);
                        // If several entries have type 4, the last one in the list wins. Entries
                        // of other login types are skipped.
                        if(info.getLoginType().equals("4")) {
                            bindInfo = info;
                        }
                    }
                    // With no type-4 record, the label keeps its layout text and bindInfo stays
                    // null.
                    if(bindInfo == null)return;
                    if(bindInfo.isDel()){
                        binding.accountmWechatbindTv.setText("未绑定");
                    }else{
                        // The label includes the stored account, so an account abc shows as
                        // 已绑定(abc).
                        binding.accountmWechatbindTv.setText("已绑定(" + bindInfo.getThirdPartyUserAccount() + ")");
                    }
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
     * Sends login type 4 with the open id, and uses the nickname as the third-party account. The
     * confirm value chooses between a conflict report and a forced bind.
     */
    private void bindPhone(String openId,String nickname,String confirm){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            jsonObject.put("comfirm",confirm);//0：冲突时返回1001；1：强制绑定
            jsonObject.put("loginType","4");
            jsonObject.put("openId", openId);
            jsonObject.put("thirdPartyUserAccount",nickname);
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.WECHAT_BIND_PHONE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject json) {
                // On success the label uses the nickname from authorization rather than a fresh
                // query. Clearing the del flag makes the next tap offer unbinding.
                binding.accountmWechatbindTv.setText("已绑定(" + nickname + ")");
                if(bindInfo != null){
                    bindInfo.setDel(false);
                }
            }

            @Override
            public void failure(String code, String msg) {
                // Code 1001, a conflict, triggers a retry with confirm 1, which forces the bind
                // without asking the user. Any other failure changes nothing on screen.
                if(code.equals("1001")){
                    bindPhone(openId,nickname,"1");
                }
            }
        });
    }

    /**
     * Removes the type-4 link for the current user.
     */
    private void unBindPhone(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            jsonObject.put("loginType","4");
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.WECHAT_UNBIND_PHONE, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject json) {
                // On success the label reverts to unbound, and setting the del flag makes the next
                // tap start binding again.
                binding.accountmWechatbindTv.setText("未绑定");
                if(bindInfo != null){
                    bindInfo.setDel(true);
                }
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
