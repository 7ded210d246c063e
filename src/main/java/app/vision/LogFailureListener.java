/*
 * Logs a failed model preload, together with its exception, at error level under the tag
 * "MobileVisionBase", using the detector's shared GmsLogger.
 */
package app.vision;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.OnFailureListener;

public final class LogFailureListener implements OnFailureListener {

    public static final LogFailureListener INSTANCE = new LogFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        GmsLogger logger = MobileVisionDetector.logger;
        // Level 6 is Log.ERROR. Nothing is logged unless Log.isLoggable accepts the logger's a
        // field at that level.
        if (Log.isLoggable(logger.a, 6)) {
            // When b is null the message is logged bare; otherwise b is prepended with no
            // separator.
            String prefix = logger.b;
            Log.e("MobileVisionBase",
                    prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource",
                    exception);
        }
    }
}
