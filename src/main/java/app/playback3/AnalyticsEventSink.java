/*
 * Declares a receiver for every event of the media3 player, media-source, bandwidth-meter and DRM
 * listener interfaces it extends. It adds separate callbacks for the audio and video decoders, the
 * audio sink and rendering. Beyond callbacks, setPlayer binds a player together with a Looper, and
 * attachSources supplies a period queue with the period being read. Listener and collector setters
 * attach collaborators, while stopPlayback and release end its use. The interface itself fixes no
 * call order or threading.
 */
package app.playback3;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import com.google.common.collect.ImmutableList;

public interface AnalyticsEventSink extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener,
        DrmSessionEventListener {
    void stopPlayback();

    void attachSources(ImmutableList queue, MediaSource.MediaPeriodId readingPeriodId);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onAudioDecoderReleased(String decoderName);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onDroppedFrames(int count, long elapsedMs);

    /**
     * Paired with removeAudioSinkListener, both taking an AudioSink.a_2.
     */
    void setAudioSinkListener(AudioSink.a_2 config);

    void onVideoDecoderReleased(String decoderName);

    void setPlayer(Player player, Looper looper);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoFrameProcessingOffset(long j, int i, long j2);

    void removeAudioSinkListener(AudioSink.a_2 config);

    void onAudioUnderrun(int i, long j);

    void setAnalyticsCollector(AnalyticsSessionListener listener);

    void onAudioDecoderInitialized(long j, String str, long j2);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onVideoDecoderInitialized(long j, String str, long j2);

    void release();

    void onAudioCodecError(Exception exc);

    void onAudioPositionAdvancing(long j);

    void onAudioSinkError(Exception exc);

    void onVideoCodecError(Exception exc);

    /**
     * The output is typed Object, so any render target can be passed.
     */
    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onVideoDisabled(DecoderCounters decoderCounters);
}
