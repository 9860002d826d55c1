// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: one HTTP request (URL, headers)
// that execute() hands on to OkHttp. The call runs asynchronously on OkHttp's dispatcher;
// every callback step is delivered on the Android main thread.
// Only loopback hosts are contacted (the project's runs stay on this machine); a request to any
// other host ends in onError without a connection.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The HTTP method and body of this request. */
    protected abstract String method();

    protected abstract RequestBody body();

    /**
     * The callback's body type may be narrower than T: a request made without a type argument
     * (T = Object) takes e.g. a FileCallback.
     */
    public void execute(Callback<? extends T> callback) {
        run(callback);
    }

    @SuppressWarnings("unchecked")
    private <C> void run(final Callback<C> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        final Request<C, ? extends Request> self = (Request<C, ? extends Request>) (Request) this;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(self);
        } else {
            delivery.post(() -> callback.onStart(self));
        }
        okhttp3.Request request;
        try {
            request = build(okGo);
        } catch (RuntimeException e) {
            deliverError(delivery, callback, e, -1);
            return;
        }
        if (!isLoopback(request.url())) {
            deliverError(delivery, callback,
                    new IOException("host outside this machine not contacted: " + request.url().host()), -1);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, e, -1);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + code + " " + response.message());
                    }
                    final C body = callback.convertResponse(response);
                    delivery.post(() -> {
                        callback.onSuccess(Response.success(body, code));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(delivery, callback, t, code);
                } finally {
                    response.close();
                }
            }
        });
    }

    private okhttp3.Request build(OkGo okGo) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> e : okGo.getCommonHeaders().getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.method(method(), body()).build();
    }

    private static boolean isLoopback(HttpUrl url) {
        String host = url.host();
        return host.equals("localhost") || host.endsWith(".localhost") || host.equals("::1")
                || host.matches("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
    }

    private static <C> void deliverError(Handler delivery, Callback<C> callback, Throwable t, int code) {
        delivery.post(() -> {
            callback.onError(Response.error(t, code));
            callback.onFinish();
        });
    }
}
