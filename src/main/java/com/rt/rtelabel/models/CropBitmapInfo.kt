/*
 * Bundles crop rectangles, a rotation, several image URIs, a PDF URI with page number and a flag,
 * and passes them between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. A field added to one side must go at the same position on the other.
 */
package com.rt.rtelabel.models

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class CropBitmapInfo() : Parcelable {
    var cropRect: Rect? = null
    var wholeImageRect:Rect? = null
    var rotateDegree: Int = 0
    var imageUri: Uri? = null
    var redImageUri: Uri? = null
    var blackImageUri:Uri? = null
    var pdfUri:Uri? = null
    var pdfPageNum:Int = 0
    var isPrintActivity:Boolean = false

    /**
     * A null Rect or Uri written by writeParcelable reads back as null here.
     */
    constructor(parcel: Parcel) : this() {
        cropRect = parcel.readParcelable(Rect::class.java.classLoader)
        wholeImageRect = parcel.readParcelable(Rect::class.java.classLoader)
        rotateDegree = parcel.readInt()
        imageUri = parcel.readParcelable(Uri::class.java.classLoader)
        redImageUri = parcel.readParcelable(Uri::class.java.classLoader)
        blackImageUri = parcel.readParcelable(Uri::class.java.classLoader)
        pdfUri = parcel.readParcelable(Uri::class.java.classLoader)
        pdfPageNum = parcel.readInt()
        // The boolean travels as one byte: 1 for true, 0 for false; any nonzero byte reads as
        // true.
        isPrintActivity = parcel.readByte()!=0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cropRect, flags)
        parcel.writeParcelable(wholeImageRect, flags)
        parcel.writeInt(rotateDegree)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(redImageUri, flags)
        parcel.writeParcelable(blackImageUri, flags)
        parcel.writeParcelable(pdfUri, flags)
        parcel.writeInt(pdfPageNum)
        parcel.writeByte(if (isPrintActivity) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CropBitmapInfo> {
        override fun createFromParcel(parcel: Parcel): CropBitmapInfo {
            return CropBitmapInfo(parcel)
        }

        override fun newArray(size: Int): Array<CropBitmapInfo?> {
            return arrayOfNulls(size)
        }
    }


}
