// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest), which no registry serves:
// a GET whose params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder rawBuilder() {
        HttpUrl.Builder u = parsedUrl().newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        return new okhttp3.Request.Builder().url(u.build()).get();
    }
}
