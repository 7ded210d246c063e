package app.playback3;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.PlaybackException;

import java.util.Arrays;

/**
 * Every method has an empty default, so implementers override only the events they need.
 */
public interface PlaybackListener {

    /**
     * Immutable snapshot of playback position data. All ten fields take part in equals and
     * hashCode.
     */
    final class EventTime {
        public final long bufferedDurationMs;
        public final long contentPositionMs;
        public final androidx.media3.exoplayer.source.i_2.b_2 lastMediaPeriodId;
        public final int lastWindowIndex;
        public final androidx.media3.common.t_2 lastTimeline;
        public final androidx.media3.exoplayer.source.i_2.b_2 mediaPeriodId;
        public final long positionMs;
        public final long realtimeMs;
        public final androidx.media3.common.t_2 timeline;
        public final int windowIndex;

        public EventTime(long realtimeMs, androidx.media3.common.t_2 timeline, int windowIndex,
                androidx.media3.exoplayer.source.i_2.b_2 mediaPeriodId, long positionMs,
                androidx.media3.common.t_2 lastTimeline, int lastWindowIndex,
                androidx.media3.exoplayer.source.i_2.b_2 lastMediaPeriodId, long contentPositionMs,
                long bufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.positionMs = positionMs;
            this.lastTimeline = lastTimeline;
            this.lastWindowIndex = lastWindowIndex;
            this.lastMediaPeriodId = lastMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.bufferedDurationMs = bufferedDurationMs;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            // Requires the exact class, so a subclass instance never equals an EventTime.
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // The six numeric fields are compared directly. The four object fields go through
            // q1_2.g.
            if (this.realtimeMs != eventTime.realtimeMs || this.windowIndex != eventTime.windowIndex || this.positionMs != eventTime.positionMs || this.lastWindowIndex != eventTime.lastWindowIndex || this.contentPositionMs != eventTime.contentPositionMs || this.bufferedDurationMs != eventTime.bufferedDurationMs || !androidx.lifecycle.q1_2.g(this.timeline, eventTime.timeline) || !androidx.lifecycle.q1_2.g(this.mediaPeriodId, eventTime.mediaPeriodId) || !androidx.lifecycle.q1_2.g(this.lastTimeline, eventTime.lastTimeline) || !androidx.lifecycle.q1_2.g(this.lastMediaPeriodId, eventTime.lastMediaPeriodId)) {
                z = false;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields equals compares, keeping the two consistent.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.positionMs), this.lastTimeline, Integer.valueOf(this.lastWindowIndex), this.lastMediaPeriodId, Long.valueOf(this.contentPositionMs), Long.valueOf(this.bufferedDurationMs)});
        }
    }

    /**
     * Pairs a flag set with the event time recorded for each flag.
     */
    final class PlayerTracks {
        public final androidx.media3.common.h_2 flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Copies only the event times whose flags are present. Other entries in the given array
         * are dropped.
         */
        public PlayerTracks(androidx.media3.common.h_2 flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            SparseBooleanArray flagArray = flags.a;
            SparseArray<EventTime> sparseArray = new SparseArray<>(flagArray.size());
            for (int i = 0; i < flagArray.size(); i++) {
                int flag = flags.a(i);
                EventTime eventTime = eventTimes.get(flag);
                // Every flag must have an event time; a missing one throws NullPointerException
                // here.
                eventTime.getClass();
                sparseArray.append(flag, eventTime);
            }
            this.eventTimes = sparseArray;
        }

        /**
         * An absent flag reads as false.
         */
        public final boolean isSelected(int eventFlag) {
            return this.flags.a.get(eventFlag);
        }
    }

    default void onDecoderCountersUpdated(d2.f_2 decoderCounters) {
    }

    default void onEvents(androidx.media3.common.p_2 player, PlayerTracks events) {
    }

    default void onMediaLoad(o2.k_2 mediaLoadData) {
    }

    default void onPlaybackParametersChanged(androidx.media3.common.y_2 playbackParameters) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int oldPositionInfo, long newPositionInfo) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, o2.k_2 mediaLoadData) {
    }
}
