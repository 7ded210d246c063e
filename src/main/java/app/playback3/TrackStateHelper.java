/*
 * Sets a TrackChangeEvent builder's track state to the fixed value 1.
 */
package app.playback3;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateHelper {
    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
