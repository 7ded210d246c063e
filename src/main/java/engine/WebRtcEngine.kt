/*
 * Counts the renderers that are drawing and logs the count on request.
 */
package engine

import app.log.Logger2
import java.util.concurrent.ConcurrentHashMap

/** The app's WebRTC bookkeeping. */
object WebRtcEngine {

    /** Open rendering surfaces by renderer (memHash): 1 while a renderer draws, 0 once released. */
    object Surfaces {
        /**
         * A concurrent map, so renderers on different threads can update it while report reads it.
         */
        val surfaces = ConcurrentHashMap<String, Int>()

        /** Logs how many surfaces are open now. */
        fun report() {
            // The sum counts the drawing renderers (value 1) and the size counts every renderer
            // recorded: {a:1, b:0, c:1} logs "2 of 3".
            Logger2.d { "Surfaces open: ${surfaces.values.sum()} of ${surfaces.size}" }
        }
    }
}
