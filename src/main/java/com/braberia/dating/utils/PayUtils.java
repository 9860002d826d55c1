// Stand-in for the payment SDKs (Alipay's PayTask and WeChat Pay through the OpenSDK's PayReq):
// no payment app is opened and no money moves. The built-in channel answers every payment as
// cancelled, so the caller's PayCallback never runs. The channel is an interface
// (PayUtils.PayChannel) so that test code can install its own with setPayChannel. When a channel
// reports a payment as paid, the stand-in does what the payment service does: it notifies the
// merchant server at the notify_url the order carries, then tells the app.
package com.braberia.dating.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.braberia.dating.other.Constant;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class PayUtils {

    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    /**
     * Told only about completed payments. type is PAY_TYPE_ALIPAY or PAY_TYPE_WECHAT.
     */
    public interface PayCallback {
        void success(int type);
    }

    /**
     * Where a payment is carried out: the Alipay or WeChat app in the real product.
     */
    public interface PayChannel {
        /**
         * Pays orderInfo (the Alipay order string, or the WeChat Pay parameters as JSON text) and
         * reports the outcome once through result.
         */
        void pay(Activity activity, int payType, String orderInfo, PayResult result);
    }

    public interface PayResult {
        void paid();

        void cancelled();
    }

    /**
     * The stand-in channel: the user never completes a payment.
     */
    private static final PayChannel UNPAID_CHANNEL = new PayChannel() {
        @Override
        public void pay(Activity activity, int payType, String orderInfo, PayResult result) {
            result.cancelled();
        }
    };

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static PayChannel payChannel = UNPAID_CHANNEL;
    private static PayCallback payCallback;

    /**
     * Replaces the payment channel; null puts the stand-in channel back.
     */
    public static void setPayChannel(PayChannel channel) {
        payChannel = channel == null ? UNPAID_CHANNEL : channel;
    }

    /**
     * The callback for the next completed payment; it replaces any set earlier. Callers may set it
     * just after opening the payment, because outcomes arrive later on the main thread.
     */
    public static void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    public static void openAlipay(Activity activity, String orderInfo) {
        pay(activity, PAY_TYPE_ALIPAY, orderInfo);
    }

    public static void openWxpay(Activity activity, String payParams) {
        pay(activity, PAY_TYPE_WECHAT, payParams);
    }

    private static void pay(Activity activity, int payType, String orderInfo) {
        payChannel.pay(activity, payType, orderInfo, new PayResult() {
            @Override
            public void paid() {
                // Like the payment apps, the outcome comes back after the call has returned, once
                // the server has been notified.
                new Thread(() -> {
                    notifyServer(orderInfo);
                    mainHandler.post(() -> {
                        if (payCallback != null) {
                            payCallback.success(payType);
                        }
                    });
                }).start();
            }

            @Override
            public void cancelled() {
                mainHandler.post(() -> Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Posts the order (the Alipay order string, or the WeChat Pay parameters as JSON text) to the
     * notify_url it carries, if that is on the app's own server.
     */
    private static void notifyServer(String orderInfo) {
        String url = "";
        try {
            if (orderInfo.trim().startsWith("{")) {
                url = new JSONObject(orderInfo).optString("notify_url");
            } else {
                for (String pair : orderInfo.split("&")) {
                    if (pair.startsWith("notify_url=")) {
                        url = URLDecoder.decode(pair.substring("notify_url=".length()), "UTF-8");
                    }
                }
            }
            if (!url.startsWith(Constant.BASE_URL + "/")) {
                return;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(orderInfo.getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception ignored) {
        }
    }
}
