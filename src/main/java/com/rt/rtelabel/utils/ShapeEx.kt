/*
 * Builds GradientDrawable backgrounds for views: stroke shapes with a rounded outline, and solid
 * shapes with a fill colour. Each builder treats width and radius as dp and scales them by the
 * display density read through RTApp.instance, so that instance must exist before any call. Each
 * builder has two overloads: one takes a colour string parsed by Color.parseColor, which throws on
 * unknown formats, and the other takes a colour resource id. The View extensions only assign the
 * built drawable as the background.
 */
package com.rt.rtelabel.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.rt.rtelabel.app.RTApp

fun View.setStrokeShape(strokeColor: String, strokeWidth: Int, cornerRadio: Int) {
    background = getStrokeShape(strokeColor, strokeWidth, cornerRadio)
}

fun View.setStrokeShape(strokeColor: Int, strokeWidth: Int, cornerRadio: Int) {
    background = getStrokeShape(strokeColor, strokeWidth, cornerRadio)
}

/**
 * Despite the name, any drawable is accepted and set as is.
 */
fun View.setStrokeShape(strokeShapeDrawable: Drawable) {
    background = strokeShapeDrawable
}

fun View.setSolidShape(solidColor: String, solidRadio: Int) {
    background = getSolidShape(solidColor, solidRadio)
}

fun View.setSolidShape(solidColor: Int, solidRadio: Int) {
    background = getSolidShape(solidColor, solidRadio)
}

fun View.setSolidShape(strokeShapeDrawable: Drawable) {
    background = strokeShapeDrawable
}


fun getStrokeShape(strokeColor: String, strokeWidth: Int, cornerRadio: Int): Drawable {
    val scale = RTApp.instance.resources.displayMetrics.density
    return GradientDrawable().apply {
        this.cornerRadius = cornerRadio * scale
        // The stroke width is truncated to whole pixels: 1 at density 2.75 gives 2 px, while the
        // radius stays fractional.
        this.setStroke((strokeWidth * scale).toInt(), Color.parseColor(strokeColor))
    }
}

fun getStrokeShape(strokeColor: Int, strokeWidth: Int, cornerRadio: Int): Drawable {
    val scale = RTApp.instance.resources.displayMetrics.density
    return GradientDrawable().apply {
        this.cornerRadius = cornerRadio * scale
        // strokeColor must be a colour resource id; a raw ARGB value is looked up as an id
        // instead.
        this.setStroke((strokeWidth * scale).toInt(), RTApp.instance.resources.getColor(strokeColor))
    }
}


fun getSolidShape(solidColor: String, solidRadio: Int): Drawable {
    val scale = RTApp.instance.resources.displayMetrics.density
    return GradientDrawable().apply {
        this.cornerRadius = scale * solidRadio
        this.setColor(Color.parseColor(solidColor))
    }
}

fun getSolidShape(solidColor: Int, solidRadio: Int): Drawable {
    val scale = RTApp.instance.resources.displayMetrics.density
    return GradientDrawable().apply {
        this.cornerRadius = scale * solidRadio
        this.setColor(RTApp.instance.resources.getColor(solidColor))
    }
}
