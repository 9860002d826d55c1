// Stand-in for OkGo 3's com.lzy.okgo.callback.Callback: the steps of one request, delivered on
// the main thread (onStart before the call, then onSuccess or onError, then onFinish);
// convertResponse runs on OkHttp's dispatcher thread and turns the reply into the body.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
