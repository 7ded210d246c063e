/*
 * Checks a script result string against the wanted video id. When the parsed result differs, it
 * cues that video at the stored position and then runs the after callback. When the result already
 * matches the id, nothing happens, and after is not called either.
 */
package app.conference.ui;

import android.webkit.ValueCallback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import urls.UrlUtilsKt;

public final class VideoCueCallback implements ValueCallback<String> {
    public final String videoId;
    public final YouTubePlayer player;
    public final float position;
    public final Function0 after;

    public VideoCueCallback(String videoId, YouTubePlayer player, float position, Function0 after) {
        this.videoId = videoId;
        this.player = player;
        this.position = position;
        this.after = after;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String obj) {
        String str = (String) obj;
        String currentVideoId = this.videoId;
        Intrinsics.checkNotNullParameter(currentVideoId, "$videoId");
        YouTubePlayer youTubePlayer = this.player;
        Intrinsics.checkNotNullParameter(youTubePlayer, "$it");
        Function0 function0 = this.after;
        Intrinsics.checkNotNullParameter(function0, "$after");
        Intrinsics.checkNotNull(str);
        // A null parse result also counts as different, so an unknown current video leads to
        // cueing.
        if (!Intrinsics.areEqual(currentVideoId, UrlUtilsKt.parseJsResult(str))) {
            // cueVideo loads the video at position seconds without starting playback.
            youTubePlayer.cueVideo(currentVideoId, this.position);
            function0.invoke();
        }
    }
}
