/*
 * Runs the checks that must pass before a call can be placed: the local real-name flag, then two
 * blacklist queries in opposite directions, then a balance query, each step started only from the
 * success callback of the one before. The caller's context, the target id and the callback sit in
 * static fields that every step reads, so one check can be in progress at a time and a new call
 * overwrites the state of the last. On its normal ending paths the chain clears mContext. A
 * refusal ends in a toast or a tip dialog. When every step passes, the callback stored by newCheck
 * is run.
 */
package com.braberia.dating.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braberia.dating.R;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MiyinPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拨打电话价格检查
 */
public class CallCheck {
    /**
     * Target of the check in progress, kept statically because the blacklist queries read it after
     * newCheck or check has already returned.
     */
    private static String callUserId = "";
    private static String callUserName = "";
    private static String callUserImage = "";
    /**
     * Screen that started the check, kept until the balance step so its tip dialog can attach to
     * it, and set to null as each normal path ends so the static field stops holding the screen.
     */
    private static Context mContext;
    /**
     * Receives onSuccess when the balance step passes; only newCheck assigns it.
     */
    private static CheckCallback callback;

    /**
     * Entry point for callers that want a result: stores the state, stops with the real-name
     * dialog when the local user info is not verified, and otherwise starts the query chain that
     * can end in callback.onSuccess.
     */
    public static void newCheck(Context context, String userId, CheckCallback checkCallback) {
        callUserId = userId;
        mContext = context;
        callback = checkCallback;
        if (!SPUtils.getUserInfo().isIsReal()) {//实名认证检测
            showTipDialog(mContext, 1);
            // The dialog keeps its own reference to the context, so the shared field can be
            // dropped here, where the check ends.
            mContext = null;
            return;
        }
        getBlacklistState();
    }

    /**
     * Same gate and chain as newCheck, but it also records the target's name and image and leaves
     * the callback field as it was.
     */
    public static void check(Context context, String userId, String userName, String userImage) {
        callUserId = userId;
        callUserName = userName;
        callUserImage = userImage;
        mContext = context;
        if (!SPUtils.getUserInfo().isIsReal()) {//实名认证检测
            showTipDialog(mContext, 1);
            mContext = null;
            return;
        }
        getBlacklistState();
    }

    /**
     * First query: sends the current user as userId and the target as toUserId. A true isBlackList
     * ends the check with a toast, and false goes on to the reverse query.
     */
    private static void getBlacklistState() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("toUserId", callUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.QUERY_BLACKLIST_STATE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                try {
                    // A missing or non-boolean isBlackList makes getBoolean throw, and that is
                    // rethrown unchecked, so neither branch below runs.
                    if (jsonObject.getBoolean("isBlackList")) {
                        mContext = null;
                        // Toasts use the application context, which stays usable after mContext
                        // has been cleared.
                        Toast.makeText(XMApplication.application, "你已被对方加入黑名单!", Toast.LENGTH_SHORT).show();
                    } else {
                        getBlacklistState2();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String errorMsg) {
                mContext = null;
                Toast.makeText(XMApplication.application, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second query: the same endpoint with the two ids swapped, so it checks the other direction.
     * The chain reaches checkBalance only when both directions return false.
     */
    private static void getBlacklistState2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", callUserId);
            jsonObject.put("toUserId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.QUERY_BLACKLIST_STATE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                try {
                    if (jsonObject.getBoolean("isBlackList")) {
                        mContext = null;
                        Toast.makeText(XMApplication.application, "对方在你的黑名单中！", Toast.LENGTH_SHORT).show();
                    } else {
                        checkBalance();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String errorMsg) {
                mContext = null;
                Toast.makeText(XMApplication.application, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last step, public so it can also be started on its own: posts type "1" for the current user
     * to the call-token endpoint and branches on the returned status.
     */
    public static void checkBalance() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.IM_CALL_TOKEN, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                // The context is copied to a local and the field is cleared first, so the field is
                // empty whichever branch runs and the dialog still gets the captured context.
                Context context = mContext;
                mContext = null;
                try {
                    if (jsonObject.getInt("status") == 0) {
                        // A dialog needs a live window, so a finishing Activity gets no dialog. A
                        // context that is not an Activity passes this test.
                        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
                            showTipDialog(context, 2);
                        }
                    } else {
                        // Any status other than 0 counts as a pass and hands control back through
                        // the stored callback.
                        callback.onSuccess();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String errorMsg) {
                mContext = null;
                Toast.makeText(XMApplication.application, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a full-width tip dialog whose text and confirm action depend on i: 1 opens
     * AuthNameAty, 2 opens MiyinPayAty and 3 opens MibiPayAty. Any other value keeps the layout's
     * own texts and gives the confirm button no action.
     */
    public static void showTipDialog(Context context, int i) {
        AlertDialog.Builder dialordBuilder = new AlertDialog.Builder(context, R.style.TipDialog);
        View sexView = LayoutInflater.from(context).inflate(R.layout.dialog_match_tip, null);
        TextView content = sexView.findViewById(R.id.dialog_match_content);
        TextView ok = sexView.findViewById(R.id.dialog_match_ok);
        TextView cancel = sexView.findViewById(R.id.dialog_match_cancel);
        ImageView close = sexView.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = dialordBuilder.create();
        // Not cancelable, so back press and outside taps do nothing and only the cancel, close and
        // confirm views dismiss it.
        dialog.setCancelable(false);
        dialog.setView(sexView);
        // The dialog is shown before the switch fills in the texts. The views are already part of
        // its view, so the setText calls below still change what is displayed.
        dialog.show();
        switch (i) {
            case 1:
                content.setText("为营造真实可信的通话环境，请先完成实名认证");
                ok.setText("去认证");
                cancel.setText("稍后再说");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, AuthNameAty.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                content.setText("觅音余额不足，请兑换");
                ok.setText("去兑换");
                cancel.setText("取消");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, MiyinPayAty.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case 3:
                content.setText("心觅币余额不足，请充值");
                ok.setText("去充值");
                cancel.setText("取消");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, MibiPayAty.class);
                        context.startActivity(intent);
                    }
                });
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window width is set to MATCH_PARENT after show(), so the tip spans the screen
        // instead of keeping the style's default width.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Implemented by newCheck's caller to go on with the call once every check has passed.
     */
    public interface CheckCallback {
        void onSuccess();
    }
}
