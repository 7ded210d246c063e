/*
 * Defines a playback listener whose callbacks all default to doing nothing, so implementers
 * override only what they need. It also defines two value types. EventTime is an immutable
 * snapshot of timing, timeline and media-period data for one event, with equality based on its
 * values. PlayerTracks pairs a FlagSet with a SparseArray that holds one EventTime per flag.
 */
package app.playback3;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.PlaybackException;

import java.util.Arrays;
import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import com.google.common.base.Objects;

public interface PlaybackListener {

    final class EventTime {
        public final long bufferedDurationMs;
        public final long contentPositionMs;
        public final MediaSource.MediaPeriodId lastMediaPeriodId;
        public final int lastWindowIndex;
        public final Timeline lastTimeline;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long positionMs;
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId, long positionMs,
                Timeline lastTimeline, int lastWindowIndex,
                MediaSource.MediaPeriodId lastMediaPeriodId, long contentPositionMs,
                long bufferedDurationMs) {
            // Stores the ten values as given, with no range or null checks.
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
            // Requires the exact EventTime class, so only another EventTime can compare equal.
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // The six numeric fields are compared directly. The four object fields go through
            // Objects.equal.
            if (this.realtimeMs != eventTime.realtimeMs || this.windowIndex != eventTime.windowIndex || this.positionMs != eventTime.positionMs || this.lastWindowIndex != eventTime.lastWindowIndex || this.contentPositionMs != eventTime.contentPositionMs || this.bufferedDurationMs != eventTime.bufferedDurationMs || !Objects.equal(this.timeline, eventTime.timeline) || !Objects.equal(this.mediaPeriodId, eventTime.mediaPeriodId) || !Objects.equal(this.lastTimeline, eventTime.lastTimeline) || !Objects.equal(this.lastMediaPeriodId, eventTime.lastMediaPeriodId)) {
                z = false;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal snapshots get equal hash
            // codes; null timelines or period ids hash as 0 inside Arrays.hashCode.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.positionMs), this.lastTimeline, Integer.valueOf(this.lastWindowIndex), this.lastMediaPeriodId, Long.valueOf(this.contentPositionMs), Long.valueOf(this.bufferedDurationMs)});
        }
    }

    final class PlayerTracks {
        public final FlagSet flags;
        /**
         * Keyed by flag and filled only in the constructor.
         */
        public final SparseArray<EventTime> eventTimes;

        public PlayerTracks(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Sized to the flag count, since exactly one entry is added per flag.
            SparseArray<EventTime> sparseArray = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int flag = flags.get(i);
                EventTime eventTime = eventTimes.get(flag);
                // A flag with no EventTime in the given array makes this throw
                // NullPointerException. Entries whose keys are not flags are left out of the copy.
                eventTime.getClass();
                sparseArray.append(flag, eventTime);
            }
            this.eventTimes = sparseArray;
        }

        public final boolean isSelected(int eventFlag) {
            // Reads the FlagSet rather than the SparseArray, though both hold the same keys.
            return this.flags.contains(eventFlag);
        }
    }

    default void onDecoderCountersUpdated(DecoderCounters decoderCounters) {
    }

    default void onEvents(Player player, PlayerTracks events) {
    }

    default void onMediaLoad(MediaLoadData mediaLoadData) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int oldPositionInfo, long newPositionInfo) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
    }
}
