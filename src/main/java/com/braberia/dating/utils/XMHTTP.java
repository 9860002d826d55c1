/*
 * Configures the shared OkGo HTTP client, then sends signed GET and POST requests and routes their
 * JSON replies to a caller's HttpCallback. initXMHTTP must run before the request methods, because
 * it installs the logging, the 60-second timeouts and the common device headers that every later
 * OkGo call carries. jsonPost and getRequest each sign the value plus a millisecond timestamp with
 * hmacSHA256. They add the stored user id, public IP and login token from SPUtils, then branch on
 * the reply's "status" field. getPublicIP fetches the address that those request headers later
 * read back from SPUtils.
 */
package com.braberia.dating.utils;

import android.os.Build;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.ui.LoadingDialog;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class XMHTTP {

    /**
     * Builds an OkHttpClient that logs full bodies and waits up to 60 s to read, write and
     * connect, then registers it with OkGo. The common headers describe the device as
     * "brand-model-release", the platform, the distribution channel read by ChannelReaderUtil, and
     * the app version code and name.
     */
    public static void initXMHTTP() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Imei", "");
        headers.put("Mac", "");
        headers.put("Device", Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE);
        headers.put("Platform", "Android");
        headers.put("Channel", ChannelReaderUtil.getChannel(XMApplication.application));
        // Prefixing "" turns the numeric version code into the String that the header needs.
        headers.put("System-Version", "" + Utils.versionCode());
        headers.put("Version-Name", Utils.versionName());
        OkGo.getInstance().init(XMApplication.application).addCommonHeaders(headers).setOkHttpClient(builder.build());
    }

    /**
     * jsonPost and getRequest call success only for status 200, with the message and a non-null
     * data object. They call failure for other statuses, passing the status as text and the
     * message.
     */
    public interface HttpCallback {

        void success(String message, JSONObject data);

        void failure(String code, String message);

    }

    //POST网络请求
    public static void jsonPost(String url, String value, boolean loading, final HttpCallback callback) {
        // The same timestamp is both signed and sent in the Timestamp header, so the receiver can
        // recompute Sign from the body and that header.
        long timestamp = System.currentTimeMillis();
        String sign = hmacSHA256(value + timestamp);
        String oaid = "";
        // Only the user-info update endpoint fills the Oaid header; every other POST sends it as
        // an empty string.
        if (url.equals(Constant.UPDATE_USERINFO)) {
            oaid = SPUtils.getOAID();
        }
        OkGo.<String>post(url)
                .headers("Oaid", oaid)
                .headers("UserId", SPUtils.getUserId())
                .headers("IP", SPUtils.getPublicIP())
                .headers("Timestamp", "" + timestamp)
                .headers("Sign", sign)
                .headers("Authorization", SPUtils.getLoginToken())
                .upJson(value)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.getInt("status");
                            // On 200, the "data" object is passed, or a new empty JSONObject when
                            // the key is absent. On 401, the app is logged out and the callback is
                            // not called. Any other status is shown as a toast and reported
                            // through failure.
                            switch (status) {
                                case 200:
                                    if (object.has("data")) {
                                        callback.success(object.getString("message"), object.getJSONObject("data"));
                                    } else {
                                        callback.success(object.getString("message"), new JSONObject());
                                    }
                                    break;
                                case 401:
                                    XMApplication.logoutApp();
                                    break;
                                default:
                                    Toast.makeText(XMApplication.application, object.getString("message"), Toast.LENGTH_SHORT).show();
                                    callback.failure(object.getString("status"), object.getString("message"));
                                    break;
                            }
                        } catch (JSONException e) {
                            // A body that isn't JSON, or lacks "status" or "message", ends here.
                            // Only a parse-failure toast is shown, and the callback is not called.
                            e.printStackTrace();
                            Toast.makeText(XMApplication.application, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport-level failures, such as a timeout or a non-success HTTP
                        // response, only show a toast; the callback is not called.
                        super.onError(response);
                        Toast.makeText(XMApplication.application, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // onStart and onFinish pair the loading dialog: it appears before sending
                        // and is dismissed after either onSuccess or onError, since OkGo calls
                        // onFinish after both.
                        if (loading) {
                            LoadingDialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (loading) {
                            LoadingDialog.dismiss();
                        }
                    }
                });
    }

    //hmacSHA256签名
    public static String hmacSHA256(String string) {
        // Keys HMAC-SHA256 with the bytes of Constant.REQUEST_SECRET. The 32-byte digest becomes
        // 64 lowercase hex characters.
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(Constant.REQUEST_SECRET.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            hash = byteArrayToHexString(sha256_HMAC.doFinal(string.getBytes()));
        } catch (Exception e) {
        }
        return hash;
    }

    //Bytes转十六进制字符串
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Checking for null in the loop condition makes a null array yield an empty string instead
        // of throwing.
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte to 0–255, so byte -1 gives "ff". Byte 10
            // gives "a", which the check below pads to "0a" so each byte takes exactly two
            // characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toLowerCase();
    }

    //GET网络请求
    public static void getRequest(String url, String value, boolean loading, final HttpCallback callback) {
        // Here value is used only in the signature and is never sent, so any parameters must
        // already be part of url, while value must match whatever the receiver signs against.
        long timestamp = System.currentTimeMillis();
        String sign = hmacSHA256(value + timestamp);
        String oaid = "";
        // Only the promotion-activation endpoint fills the Oaid header on GET.
        if (url.equals(Constant.PROMOTION_ACTIVATE)) {
            oaid = SPUtils.getOAID();
        }
        OkGo.<String>get(url)
                .headers("Oaid", oaid)
                .headers("UserId", SPUtils.getUserId())
                .headers("IP", SPUtils.getPublicIP())
                .headers("Timestamp", "" + timestamp)
                .headers("Sign", sign)
                .headers("Authorization", SPUtils.getLoginToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int status = object.getInt("status");
                            // Unlike jsonPost, status 1000 reaches failure without a toast, which
                            // leaves the caller to present the message. Status 401 gets no special
                            // handling here and falls into default.
                            switch (status) {
                                case 200:
                                    if (object.has("data")) {
                                        callback.success(object.getString("message"), object.getJSONObject("data"));
                                    } else {
                                        callback.success(object.getString("message"), new JSONObject());
                                    }
                                    break;
                                case 1000:
                                    callback.failure(object.getString("status"), object.getString("message"));
                                    break;
                                default:
                                    Toast.makeText(XMApplication.application, object.getString("message"), Toast.LENGTH_SHORT).show();
                                    callback.failure(object.getString("status"), object.getString("message"));
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(XMApplication.application, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(XMApplication.application, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (loading) {
                            LoadingDialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (loading) {
                            LoadingDialog.dismiss();
                        }
                    }
                });
    }

    public static void getPublicIP() {
        // On success, the raw response body is stored as the public IP that later request headers
        // read. No error handler is set, so a failed fetch leaves the stored value as it was.
        OkGo.<String>get(Constant.PUBLIC_IP).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SPUtils.setPublicIP(response.body());
            }
        });
    }

}
