/*
 * Models a response with a success flag, message, and banner list, each item holding a picture URL
 * and a redirect URL.
 */
package com.teldelor.labelrange.models

import java.util.ArrayList

class BannerBean(
    val success: Boolean,
    val message:String,
    var result: ArrayList<ItemBean>
) {
    class ItemBean(val picUrl:String, val redirectUrl:String)
}
