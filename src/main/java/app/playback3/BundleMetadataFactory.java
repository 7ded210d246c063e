/*
 * Puts several small, unrelated callbacks in one class: a listener event that only null-checks its
 * listener, a provider of one x2.a_2, a mapper from an s3.b_2's b value to a Long, a
 * Bundle-to-RequestMetadata decoder and a WebRTC debug-log helper.
 */
package app.playback3;

import android.net.Uri;
import android.os.Bundle;

import org.webrtc.Logging;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;

public final class BundleMetadataFactory implements ListenerSet.Event, ci.f_2, androidx.media3.common.d_2.a_2, w2.r_2 {
    public BundleMetadataFactory(PlaybackListener.EventTime eventTime, int i, long j, long j2) {
    }

    public static void logWithTag(String str, String str2, String str3) {
        // Logs str followed by str2 under tag str3.
        Logging.d(str3, new StringBuilder(str).append(str2).toString());
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public w2.n_2[] a() {
        return new w2.n_2[]{new x2.a_2()};
    }

    @Override
    public Object apply(Object obj) {
        long j = ((s3.b_2) obj).b;
        // The sentinel -9223372036854775807 maps to 0, and every other value is boxed unchanged.
        if (j == -9223372036854775807L) {
            return Long.valueOf(0);
        }
        return Long.valueOf(j);
    }

    @Override
    public androidx.media3.common.d_2 f(Bundle bundle) {
        // Keys absent from the bundle leave the matching builder field null.
        MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
        builder.a = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.e);
        builder.b = bundle.getString(MediaItem.RequestMetadata.f);
        builder.c = bundle.getBundle(MediaItem.RequestMetadata.p);
        return new MediaItem.RequestMetadata(builder);
    }

    public BundleMetadataFactory() {
    }
}
