/*
 * Builds up an Intent for a target class one call at a time. Each method changes the single
 * mExtras Intent and returns the same builder, so calls chain. Later, jump sets the component from
 * clazz and starts that Intent.
 */
package com.rt.rtelabel.ex

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import java.io.Serializable

class IntentEx(var clazz: Class<*>) {
    //实际的Intent
    var mExtras: Intent = Intent()


    //增加intent-filter的action
    fun action(action: String): IntentEx {
        mExtras.action = action
        return this
    }


    // 添加参数
    fun addExtra(name: String, value: String): IntentEx {
        mExtras.putExtra(name, value)
        return this
    }

    fun addExtra(name: String, value: Boolean): IntentEx {
        mExtras.putExtra(name, value)
        return this
    }

    fun addExtra(name: String, value: Int): IntentEx {
        mExtras.putExtra(name, value)
        return this
    }

    fun addExtra(name: String, value: Serializable): IntentEx {
        mExtras.putExtra(name, value)
        return this
    }

    fun addExtra(name: String, value: Parcelable): IntentEx {
        mExtras.putExtra(name, value)
        return this
    }

    fun addExtra(name: String, value: ArrayList<*>): IntentEx {
        mExtras.putExtra(name, value)
        return this
    }

    /**
     * This does the same as action and sets the same field, so whichever call comes last wins.
     */
    fun addAction(action: String):IntentEx {
        mExtras.action = action
        return this
    }

    fun data(uri:Uri?):IntentEx {
        mExtras.data = uri
        return this
    }
}
