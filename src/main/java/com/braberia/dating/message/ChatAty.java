/*
 * Hosts a one-to-one chat screen and the dialogs that can be opened from it. initChat attaches a
 * C2C chat fragment with its own presenter, records the peer, asks the server whether messaging
 * with that peer is allowed, and registers a receiver that repeats that request whenever the app
 * broadcasts a message-change action. The answer lands in the static sendMsgStatus, and the static
 * chatUserId holds the latest peer, so both are shared by every instance of this screen.
 * clickHelpBtn routes the user to either a real-name prompt or a consent dialog, and only the
 * consent dialog leads to helpSubmit. onDestroy closes the analytics page opened in initChat and
 * unregisters the receiver.
 */
package com.braberia.dating.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.braberia.dating.R;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMCallUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAty extends TUIBaseChatActivity {

    /**
     * Created in regBraodCast and unregistered in onDestroy, where the call is wrapped so the
     * exception thrown for a receiver that was never registered (for example when initChat never
     * ran) is swallowed.
     */
    private MsgChangeReceiver receiver;
    /**
     * Static, so every ChatAty instance shares it: each initChat overwrites it, and
     * getSendMsgStatus reads it when building its request.
     */
    public static String chatUserId;
    /**
     * This screen's own peer, which a chat opened later does not overwrite.
     */
    private String peerId;
    //引用TUIC2CChatFragment作为聊天的界面
    private TUIC2CChatFragment chatFragment;
    private C2CChatPresenter presenter;
    /**
     * Static and false until a status reply arrives; a failed request leaves whatever value an
     * earlier reply set.
     */
    public static boolean sendMsgStatus = false;

    @Override
    public void initChat(ChatInfo chatInfo) {
        // chatInfo.getId() must not be null. onDestroy ends the same page label, choosing it from
        // peerId.
        if (chatInfo.getId().equals(Constant.SERVICE_ACCOUNT_ID)) {
            TalkingDataSDK.onPageBegin(this, "觅小助私聊页面");
        } else {
            TalkingDataSDK.onPageBegin(this, "觅信私聊页面");
        }
        // The fragment reads the ChatInfo back from its arguments under the "chatInfo" key, and
        // the presenter's listeners are initialised before it is handed to the fragment.
        chatFragment = new TUIC2CChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        presenter = new C2CChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, at the cost of it not being kept across a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
        // chatUserId must be set before getSendMsgStatus runs, because that request takes its
        // toUserId from this static field.
        chatUserId = chatInfo.getId();
        peerId = chatUserId;
        getSendMsgStatus();
        regBraodCast();
    }

    /**
     * Posts the current user and chatUserId, and the reply's "isPair" string decides the flag: "0"
     * gives false and any other value, such as "1", gives true. A reply without "isPair" makes
     * getString throw, which is rethrown as a RuntimeException inside the callback.
     */
    public void getSendMsgStatus() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("toUserId", chatUserId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.GET_SEND_IM_STATUS, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try {
                    String isPair = json.getString("isPair");
                    if (isPair.equals("0")) {
                        sendMsgStatus = false;
                    } else {
                        sendMsgStatus = true;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String status) {
            }
        });
    }


    /**
     * From API 33 the receiver is registered as not exported, so broadcasts sent by other apps do
     * not reach it; older versions use the plain registration.
     */
    public void regBraodCast() {
        receiver = new MsgChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.braberia.dating.im.msgchange");
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Re-runs the status request for the peer in chatUserId each time the message-change action
     * arrives, so sendMsgStatus follows pairing changes while the screen is open.
     */
    class MsgChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.braberia.dating.im.msgchange")) {
                getSendMsgStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // peerId is null if initChat never ran for this screen. In that case no page end is
        // reported.
        if (peerId != null) {
            if (peerId.equals(Constant.SERVICE_ACCOUNT_ID)) {
                TalkingDataSDK.onPageEnd(this, "觅小助私聊页面");
            } else {
                TalkingDataSDK.onPageEnd(this, "觅信私聊页面");
            }
        }
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a non-cancelable dialog that the user can close only with its buttons; the confirm
     * button dismisses it before showing the VIP payment dialog with argument 2.
     */
    public void showVIPDialog(Activity act) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act, R.style.TipDialog);
        View v = LayoutInflater.from(act).inflate(R.layout.dialog_match_tip, null);
        TextView contentTV = (TextView) v.findViewById(R.id.dialog_match_content);
        TextView okTV = (TextView) v.findViewById(R.id.dialog_match_ok);
        TextView cancelTV = (TextView) v.findViewById(R.id.dialog_match_cancel);
        ImageView close = v.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(v);
        dialog.show();
        contentTV.setText("再不解锁畅聊，Ta可能就不再等你了");
        okTV.setText("去开通");
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //开通会员 弹窗展示
                VipPayDialog.show(act, 2);
            }
        });
        cancelTV.setText("再想想");
        cancelTV.setOnClickListener(new View.OnClickListener() {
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
        // The window is widened to the full screen width after show(), using the window that
        // create() built.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * A real-name verified user goes straight to the consent dialog, while any other user is sent
     * to the real-name prompt first.
     */
    public void clickHelpBtn(Activity activity) {
        if (SPUtils.getUserInfo().isIsReal()) {
            showTipDialog(activity);
        } else {
            showRealNameDialog(activity);
        }
    }

    /**
     * Reuses the same dialog layout as showVIPDialog, but its confirm button opens AuthNameAty
     * instead of the payment dialog.
     */
    public void showRealNameDialog(Activity act) {

        AlertDialog.Builder builder = new AlertDialog.Builder(act, R.style.TipDialog);
        View v = LayoutInflater.from(act).inflate(R.layout.dialog_match_tip, null);
        TextView contentTV = (TextView) v.findViewById(R.id.dialog_match_content);
        TextView okTV = (TextView) v.findViewById(R.id.dialog_match_ok);
        TextView cancelTV = (TextView) v.findViewById(R.id.dialog_match_cancel);
        ImageView close = v.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(v);
        dialog.show();
        contentTV.setText("为保障双方真实身份并提升服务安全性，发起帮约需先完成实名认证。");
        okTV.setText("去认证");
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent auth = new Intent(act, AuthNameAty.class);
                act.startActivity(auth);
            }
        });
        cancelTV.setText("稍后再说");
        cancelTV.setOnClickListener(new View.OnClickListener() {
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
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    public void showTipDialog(Activity act) {
        // Reset on every call so that consent given in an earlier dialog does not carry over to
        // this one.
        isAgree = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(act, R.style.TipDialog);
        View v = LayoutInflater.from(act).inflate(R.layout.store_service_dialog, null);
        TextView cancelTV = (TextView) v.findViewById(R.id.ssdialog_cancel);
        TextView okTV = (TextView) v.findViewById(R.id.ssdialog_ok);
        ImageView close = v.findViewById(R.id.ssdialog_close);
        LinearLayout agreell = v.findViewById(R.id.ssdialog_agreell);
        ImageView agreeiv = v.findViewById(R.id.ssdialog_agreeiv);
        TextView contentTV = v.findViewById(R.id.ssdialog_content);
        TextView agreetv = v.findViewById(R.id.ssdialog_agreetv);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(v);
        dialog.show();
        okTV.setText("确认帮约");
        contentTV.setText("您的帮约信息将同步给认证门店，由其协助安排线下见面");
        agreetv.setText(" 我已知情并同意将信息用于对接线下服务");
        // Confirming only submits once the agreement row has been toggled on; otherwise a toast is
        // shown and the dialog stays open.
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree) {
                    dialog.dismiss();
                    helpSubmit(act);
                } else {
                    Toast.makeText(act, "请同意将需求用于对接线下服务！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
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
        // The icon is chosen from the old value before it is flipped: starting from false, the
        // first tap shows the agree icon and sets true, and a second tap shows the refuse icon and
        // sets false again.
        agreell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree) {
                    agreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
                } else {
                    agreeiv.setImageResource(R.mipmap.privacy_agree_icon);
                }
                isAgree = !isAgree;
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shared by the consent dialog's click listeners; only showTipDialog and the agreement row
     * change it.
     */
    private boolean isAgree = false;

    /**
     * Targets this screen's own peer, even when another chat was opened since. A JSON error is
     * only printed, and the request is still sent. On success the user is taken to MyHelpAty,
     * while a failure shows nothing.
     */
    private void helpSubmit(Activity act) {
        // Read once here so that the request body and the peer it targets match.
        String targetId = peerId;
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("toUserId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_CREATE, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                Intent myorder = new Intent(act, MyHelpAty.class);
                act.startActivity(myorder);
            }

            @Override
            public void failure(String msg, String status) {
            }
        });
    }

    /**
     * The server must supply the IM signature before TUILogin can run. Call setup runs only after
     * the login succeeds with this activity as context, and a login error or request failure is
     * ignored.
     */
    private void login() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TENCENT_IM_SIGN, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try {
                    String userSign = json.getString("imSign");
                    // The login uses the application context, the app ID constant, the stored user
                    // ID and the "imSign" value from the reply.
                    TUILogin.login(XMApplication.application, Constant.IM_SDK_APPID, SPUtils.getUserId(), userSign, new TUICallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onSuccess() {
                            XMCallUtils.initCall(ChatAty.this);
                        }
                    });

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String msg, String status) {
            }
        });
    }

}
