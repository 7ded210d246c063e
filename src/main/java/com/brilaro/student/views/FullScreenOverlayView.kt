/*
 * A plain FrameLayout that passes 0 as its default style attribute.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FullScreenOverlayView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0)
