/*
 * Static helper that sets the track change reason on a platform media metrics track change event
 * builder.
 */
package app.player.internal;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonHelper {
    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }
}
