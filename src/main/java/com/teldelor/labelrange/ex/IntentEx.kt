/*
 * A fluent builder that collects an action, a data URI and typed extras in one Intent, with each
 * call returning the same builder so calls chain. The target class is kept separately in clazz and
 * is not put on the Intent here. The overloads only pick the matching putExtra type.
 */
package com.teldelor.labelrange.ex

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import java.io.Serializable

class IntentEx(var clazz: Class<*>) {
   /**
    * One Intent is shared by all calls, so reusing an extra name overwrites the earlier value, as
    * putExtra does.
    */
   var mExtras = Intent()

    fun action(action: String): IntentEx {
        mExtras.action = action
        return this
    }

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
     * Has the same effect as action, and a later call to either replaces the earlier action.
     */
    fun addAction(action: String): IntentEx {
        mExtras.action = action
        return this
    }

    /**
     * Sets the Intent data, and passing null clears any earlier URI.
     */
    fun date(uri: Uri?): IntentEx {
        mExtras.data = uri
        return this
    }
}
