/*
 * On each ACTION_DOWN, finds the focused descendant and the hosting activity and passes both to
 * SystemBarUtils.showStatusBars. The touch always goes on to the children.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.ui.util.SystemBarUtils

class KeyboardHideLinearLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // This can be null when no descendant has focus, and it is passed on as it is.
            val focus = findFocus()
            val activity = SystemBarUtils.findActivity(context)
            // When no activity is found for this context, the down event does nothing extra.
            if (activity != null) {
                SystemBarUtils.showStatusBars(activity, focus)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
