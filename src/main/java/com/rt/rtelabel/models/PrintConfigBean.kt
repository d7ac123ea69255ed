/*
 * Parcelable holder for a crop Rect, a whole-image Rect and a rotation degree. CREATOR rebuilds
 * instances through the Parcel constructor, which reads the fields back in the order writeToParcel
 * writes them.
 */
package com.rt.rtelabel.models

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

class PrintConfigBean() : Parcelable {
    var cropRect:Rect?=null
    var wholeImageRect: Rect? =null
    var rotateDegree = 0
    constructor(parcel: Parcel) : this() {
        cropRect = parcel.readParcelable(Rect::class.java.classLoader)
        wholeImageRect = parcel.readParcelable(Rect::class.java.classLoader)
        rotateDegree = parcel.readInt()
    }

    /**
     * Field order must match the Parcel constructor, or reads land on the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cropRect, flags)
        parcel.writeParcelable(wholeImageRect, flags)
        parcel.writeInt(rotateDegree)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintConfigBean> {
        override fun createFromParcel(parcel: Parcel): PrintConfigBean {
            return PrintConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<PrintConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
