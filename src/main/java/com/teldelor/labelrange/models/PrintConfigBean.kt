/*
 * Parcelable holder for a crop rectangle, the whole image rectangle and a rotation in degrees, so
 * these can be passed between Android components.
 */
package com.teldelor.labelrange.models

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

class PrintConfigBean():Parcelable {
    var cropRect: Rect? = null
    var wholeImageRect: Rect? = null
    var rotateDegree: Int = 0
    /**
     * Reads the fields in the same order that writeToParcel writes them: cropRect, wholeImageRect,
     * then rotateDegree. Changing the order on only one side corrupts the restored values.
     */
    constructor(parcel: Parcel) : this() {
        cropRect = parcel.readParcelable(Rect::class.java.classLoader)
        wholeImageRect = parcel.readParcelable(Rect::class.java.classLoader)
        rotateDegree = parcel.readInt()
    }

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
