/*
 * Builds a fresh rounded-rectangle drawable on each call, with its corner radius from the
 * padding_8 dimension, the fill colour and a stroke at least one pixel wide.
 */
package com.google.android.gms.common.api.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.brilaro.students.R

/**
 * The app's own drawable helper under its minified name (the quiz option rows call it): a rounded
 * row filled with [fillColor] and outlined in [strokeColor].
 */
object a_2 {
    @JvmStatic
    fun b(context: Context, strokeColor: Int, fillColor: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = context.resources.getDimension(R.dimen.padding_8)
        setColor(fillColor)
        // The stroke width is the display density truncated to whole pixels, never below 1. For
        // example, density 2.75 gives 2 px and density 0.75 gives 1 px.
        setStroke(Math.max(1, (context.resources.displayMetrics.density).toInt()), strokeColor)
    }
}
