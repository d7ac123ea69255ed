// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest), which no registry serves:
// a POST whose params are sent as an application/x-www-form-urlencoded body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder rawBuilder() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
        return new okhttp3.Request.Builder().url(parsedUrl()).post(form.build());
    }
}
