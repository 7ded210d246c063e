/*
 * Sets the bitrate of a TrackChangeEvent builder through one static call.
 */
package app.playback3;

import android.media.metrics.TrackChangeEvent;

public final class BitrateHelper {
    public static void setBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }
}
