// Stand-in for the Tencent Cloud COS object-storage SDK (temporary signature, upload, delete):
// files are sent with OkHttp to the app's stand-in server (Constant.UPLOAD_FILE / DELETE_FILE),
// which stores them and answers the URL they can be read from.
package com.braberia.dating.utils;

import android.os.Handler;
import android.os.Looper;

import com.braberia.dating.other.Constant;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFile2Tencent {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Both methods run on the main thread.
     */
    public interface UploadFileCallback {
        /**
         * url is the address the uploaded file can be read from.
         */
        void onSuccess(String url);

        void onFail();
    }

    /**
     * The storage SDK fetched a temporary signature here. The stand-in server needs none, so there
     * is nothing to prepare.
     */
    public static void initUploadFileSign() {
    }

    public static void uploadFile(String path, String key, UploadFileCallback callback) {
        uploadFile(new File(path), key, callback);
    }

    /**
     * Uploads file under the object key chosen by the caller, e.g.
     * "xinmi-app/header/android/42_1700000000000.jpg".
     */
    public static void uploadFile(File file, String key, UploadFileCallback callback) {
        if (file == null || !file.isFile()) {
            mainHandler.post(callback::onFail);
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url(Constant.UPLOAD_FILE)
                .header("UserId", SPUtils.getUserId())
                .header("Authorization", SPUtils.getLoginToken())
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(callback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = null;
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    JSONObject object = new JSONObject(text);
                    if (response.isSuccessful() && object.optInt("status") == 200) {
                        url = object.getJSONObject("data").getString("url");
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                final String fileUrl = url;
                mainHandler.post(() -> {
                    if (fileUrl != null) {
                        callback.onSuccess(fileUrl);
                    } else {
                        callback.onFail();
                    }
                });
            }
        });
    }

    /**
     * Removes a file uploaded earlier, given the URL onSuccess returned. The result is not
     * reported.
     */
    public static void deleteFile(String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
        } catch (JSONException e) {
            return;
        }
        Request request = new Request.Builder()
                .url(Constant.DELETE_FILE)
                .header("UserId", SPUtils.getUserId())
                .header("Authorization", SPUtils.getLoginToken())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
