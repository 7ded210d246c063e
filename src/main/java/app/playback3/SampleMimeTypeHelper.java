/*
 * Sets the sample MIME type on a TrackChangeEvent builder through one static call.
 */
package app.playback3;

import android.media.metrics.TrackChangeEvent;

public final class SampleMimeTypeHelper {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
}
