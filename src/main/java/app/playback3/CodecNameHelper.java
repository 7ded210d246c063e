package app.playback3;

import android.media.metrics.TrackChangeEvent;

public final class CodecNameHelper {
    /**
     * Requires API 31; the builder is changed in place.
     */
    public static void setCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }
}
