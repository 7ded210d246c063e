/*
 * On every ACTION_DOWN that passes through this layout, it calls
 * SystemBarUtils.showStatusBarsForContext. It never intercepts the touch itself, so children still
 * receive the whole gesture.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.SystemBarUtils

class KeyboardHideConstraintLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            SystemBarUtils.showStatusBarsForContext(context)
        }
        // The call happens before any child sees the down event, and the return value is the
        // default one.
        return super.onInterceptTouchEvent(ev)
    }
}
