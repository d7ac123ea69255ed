// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback), which no registry serves.
// onStart, onSuccess/onError and onFinish run on the main thread; convertResponse runs on the
// worker thread that received the okhttp response.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ?> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
