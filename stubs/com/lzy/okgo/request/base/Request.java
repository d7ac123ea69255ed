// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request), which no registry serves:
// the chained request builder (headers, tag, params, retryCount) and execute(Callback), which
// runs the call asynchronously on okhttp 3.12, retries connection failures, converts the
// response on the worker thread and delivers onSuccess/onError then onFinish on the main thread.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;
    protected int retryCount;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** A later value for the same key replaces the earlier one; null keys or values are skipped. */
    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return self();
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        this.retryCount = retryCount;
        return self();
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    protected HttpUrl parsedUrl() {
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        if (u == null) throw new IllegalArgumentException("bad url: " + url);
        return u;
    }

    /** The method-specific part: URL (with query) and body. */
    protected abstract okhttp3.Request.Builder rawBuilder();

    /** The okhttp request this builder describes. */
    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder b = rawBuilder();
        for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        if (tag != null) b.tag(tag);
        return b.build();
    }

    /** Sends the request synchronously on the calling thread, retrying connection failures. */
    public okhttp3.Response execute() throws IOException {
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        for (int attempt = 0; ; attempt++) {
            try {
                return call.execute();
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= retryCount) throw e;
                call = call.clone();
            }
        }
    }

    public void execute(Callback<T> callback) {
        Runnable begin = () -> {
            callback.onStart(this);
            Call call;
            try {
                call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
            } catch (RuntimeException e) {
                deliver(callback, Response.error(e, null, null));
                return;
            }
            enqueue(call, callback, 0);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) begin.run();
        else OkGo.getInstance().getDelivery().post(begin);
    }

    private void enqueue(Call call, Callback<T> callback, int attempt) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && attempt < retryCount) {
                    enqueue(c.clone(), callback, attempt + 1);
                } else {
                    deliver(callback, Response.error(e, c, null));
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Any status outside 200 to 299 goes to onError here without calling
                    // convertResponse. OkGo 3.x itself fails only 404 and codes of 500 and above
                    // this way, and passes other statuses, such as 401, to convertResponse.
                    if (!raw.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()
                                + " for " + raw.request().url()), c, raw);
                    } else {
                        result = Response.success(callback.convertResponse(raw), c, raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, c, raw);
                } finally {
                    raw.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(Callback<T> callback, Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
