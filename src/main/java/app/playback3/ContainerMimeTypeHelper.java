/*
 * Sets the container MIME type on a TrackChangeEvent builder through one static call.
 */
package app.playback3;

import android.media.metrics.TrackChangeEvent;

public final class ContainerMimeTypeHelper {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }
}
