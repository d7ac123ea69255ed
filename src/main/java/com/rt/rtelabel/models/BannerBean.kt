/*
 * Holds a success flag, a message and a replaceable list of picUrl/redirectUrl pairs.
 */
package com.rt.rtelabel.models

import java.util.ArrayList

class BannerBean(val success:Boolean,val message:String,var result:ArrayList<ItemBean>){
    class ItemBean(val picUrl: String, val redirectUrl: String)
}
