/*
 * Keeps the image square by measuring as usual, then using the measured height for both sides,
 * e.g. 120x48 becomes 48x48.
 */
package com.rt.rtelabel.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Square image whose side is its measured height.
 */
class SquareImageH @JvmOverloads constructor(
    ct: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(ct, attr, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Must follow super.onMeasure, which sets measuredHeight.
        setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
