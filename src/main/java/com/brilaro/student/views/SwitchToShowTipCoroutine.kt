/*
 * After five seconds, resets the tip view's layout, but only if the view is still in the ShowTip
 * state.
 */
package com.brilaro.student.views

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class SwitchToShowTipCoroutine(private val view: TipView) {
    suspend fun run() {
        delay(5.seconds)
        if (view.displayState == TipType.ShowTipType) {
            view.resetLayout()
        }
    }
}
