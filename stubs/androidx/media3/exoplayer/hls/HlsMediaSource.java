// Stand-in for media3-exoplayer-hls (not served at 1.4.x): its Factory, which hands media to the served progressive source (an HLS playlist is not parsed here).
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class HlsMediaSource {
    private HlsMediaSource() {}

    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory delegate;

        public Factory(DataSource.Factory dataSourceFactory) {
            delegate = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            delegate.setDrmSessionManagerProvider(provider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            delegate.setLoadErrorHandlingPolicy(policy);
            return this;
        }

        /**
         * Gives the progressive factory's types, not the C.CONTENT_TYPE_HLS that the library's HLS
         * factory reports.
         */
        @Override
        public int[] getSupportedTypes() { return delegate.getSupportedTypes(); }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) { return delegate.createMediaSource(mediaItem); }
    }
}
