/*
 * Carries a crop request for an image or a PDF page between Android components by flattening it
 * into a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances from that data.
 */
package com.teldelor.labelrange.models

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class CropBitmapInfo() : Parcelable {
    var cropRect: Rect ?= null
    var wholeImageRect: Rect ?= null
    var rotateDegree: Int = 0   //图像旋转的角度
    var imageUri: Uri ?= null
    var pdfUri: Uri ?= null
    var pdfPageNum: Int = 0 //PDF第几页
    var isPrintActivity: Boolean = false


    /**
     * Reads must follow writeToParcel's order exactly, since moving one field out of place shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        cropRect = parcel.readParcelable(Rect::class.java.classLoader)
        wholeImageRect = parcel.readParcelable(Rect::class.java.classLoader)
        rotateDegree = parcel.readInt()
        imageUri = parcel.readParcelable(Uri::class.java.classLoader)
        pdfUri = parcel.readParcelable(Uri::class.java.classLoader)
        pdfPageNum = parcel.readInt()
        // Any nonzero byte reads back as true, and writeToParcel writes only 1 or 0.
        isPrintActivity = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cropRect, flags)
        parcel.writeParcelable(wholeImageRect, flags)
        parcel.writeInt(rotateDegree)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(pdfUri, flags)
        parcel.writeInt(pdfPageNum)
        parcel.writeByte(if (isPrintActivity) 1 else 0)
    }

    /**
     * Returns zero because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a field with that name to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<CropBitmapInfo> {
        override fun createFromParcel(parcel: Parcel): CropBitmapInfo {
            return CropBitmapInfo(parcel)
        }

        override fun newArray(size: Int): Array<CropBitmapInfo?> {
            return arrayOfNulls(size)
        }
    }
}
