// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback), which no registry serves:
// a Callback whose onStart/onError/onFinish do nothing by default (onError logs the failure);
// subclasses supply convertResponse and onSuccess.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ?> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        Log.w("OkGo", "request failed" + (response == null ? "" : " (code " + response.code() + ")"), e);
    }

    @Override
    public void onFinish() {
    }
}
