/*
 * Keeps the YouTube player close to a wanted playback position. The received string is read as the
 * player's current time, and the player seeks to the stored position only when the gap between
 * them is large.
 */
package app.conference.ui;

import android.webkit.ValueCallback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSeekCallback implements ValueCallback {
    public final float position;
    public final YouTubePlayer player;

    public VideoSeekCallback(YouTubePlayer player, float position) {
        this.position = position;
        this.player = player;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        YouTubePlayer youTubePlayer = this.player;
        Intrinsics.checkNotNullParameter(youTubePlayer, "$it");
        Intrinsics.checkNotNull(str);
        Float parsed = null;
        try {
            // toFloatOrNull screens out unparsable text first, so parseFloat is reached only for
            // strings that parse.
            if (kotlin.text.StringsKt.toFloatOrNull(str) != null) {
                parsed = Float.parseFloat(str);
            }
        } catch (NumberFormatException unused) {
        }
        // A failed parse counts as time 0. Then any target above 5 seeks: a target of 12.5 seeks
        // to 12.5, while a target of 3 leaves the player alone.
        float current = parsed != null ? parsed.floatValue() : 0.0f;
        float target = this.position;
        // Only seek when the player is more than five seconds away from the target position
        if (Math.abs(current - target) > 5.0f) {
            youTubePlayer.seekTo(target);
        }
    }
}
