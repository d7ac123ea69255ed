package com.rt.rtelabel.okgo

import com.lzy.okgo.callback.AbsCallback

/**
 * OkGo callback that hands on the response body as a String; callers parse the JSON themselves.
 */
abstract class JsonCallback : AbsCallback<String>() {
    override fun convertResponse(response: okhttp3.Response): String {
        // A missing body gives an empty string. string() reads the body once and closes it.
        return response.body()?.string() ?: ""
    }
}
