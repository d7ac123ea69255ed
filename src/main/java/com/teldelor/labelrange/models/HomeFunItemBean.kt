/*
 * Holds a title string and two Int icon values, compared by value.
 */
package com.teldelor.labelrange.models

data class HomeFunItemBean(val title:String, val icon:Int, val bgIcon:Int)
