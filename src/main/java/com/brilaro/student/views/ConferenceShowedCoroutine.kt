/*
 * Waits three seconds, then on the main thread asks the holder's listener to handle a touch start;
 * the top-level function just builds the class and runs it.
 */
package com.brilaro.student.views

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ConferenceShowedCoroutine(private val holder: ConferenceViewHolder) {
    suspend fun run() {
        delay(TimeUnit.SECONDS.toMillis(3))
        withContext(Dispatchers.Main) {
            val listener = holder.listener.get()
            // If get() returns null or the listener reports it isn't ready, the delayed call does
            // nothing.
            listener?.takeIf { it.isReady() }?.onTouchStart()
        }
    }
}

/** Shows the controls again 3 s after a tap on [ui] (the job ConferenceViewHolder restarts). */
suspend fun conferenceShowedCoroutine(ui: ConferenceViewHolder) = ConferenceShowedCoroutine(ui).run()
