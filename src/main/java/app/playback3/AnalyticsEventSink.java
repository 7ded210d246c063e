package app.playback3;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Adds audio, video, decoder and sink callbacks to the player, source, drm and s2 listener
 * interfaces it extends.
 */
public interface AnalyticsEventSink extends androidx.media3.common.p_2.c_2, androidx.media3.exoplayer.source.j_2, s2.d_2.a_2,
        androidx.media3.exoplayer.drm.b_2 {
    void stopPlayback();

    /**
     * Receives the queue together with the period id currently being read.
     */
    void attachSources(com.google.common.collect.j_2 queue, androidx.media3.exoplayer.source.i_2.b_2 readingPeriodId);

    void onAudioEnabled(d2.f_2 decoderCounters);

    void onAudioDecoderReleased(String decoderName);

    void onAudioInputFormatChanged(androidx.media3.common.i_2 format, d2.g_2 decoderReuseEvaluation);

    void onDroppedFrames(int count, long elapsedMs);

    void setAudioSinkListener(AudioSink.a_2 config);

    void onVideoDecoderReleased(String decoderName);

    /**
     * The looper is passed alongside the player rather than taken from it.
     */
    void setPlayer(androidx.media3.common.p_2 player, Looper looper);

    void onVideoInputFormatChanged(androidx.media3.common.i_2 format, d2.g_2 decoderReuseEvaluation);

    void onVideoFrameProcessingOffset(long j, int i, long j2);

    void removeAudioSinkListener(AudioSink.a_2 config);

    void onAudioUnderrun(int i, long j);

    void setAnalyticsCollector(AnalyticsSessionListener listener);

    void onAudioDecoderInitialized(long j, String str, long j2);

    void onAudioDisabled(d2.f_2 decoderCounters);

    void onVideoEnabled(d2.f_2 decoderCounters);

    void onVideoDecoderInitialized(long j, String str, long j2);

    /**
     * After release, implementations may stop delivering further events.
     */
    void release();

    void onAudioCodecError(Exception exc);

    void onAudioPositionAdvancing(long j);

    void onAudioSinkError(Exception exc);

    void onVideoCodecError(Exception exc);

    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onVideoDisabled(d2.f_2 decoderCounters);
}
