/*
 * Each call creates a fresh LongRef, so views set up through this extension never share that
 * listener's state.
 */
package clicks

import android.view.View
import app.conference.ui.SwitchClickListener
import kotlin.jvm.internal.Ref

/**
 * Runs [action] on a click, letting one click through per 500 ms so a double tap acts once (the
 * throttling case of SwitchClickListener).
 */
fun View.setOnSingleClickListener(action: () -> Unit) {
    setOnClickListener(SwitchClickListener(2, Ref.LongRef(), View.OnClickListener { action() }))
}
