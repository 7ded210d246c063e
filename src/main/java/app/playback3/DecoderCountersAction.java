/*
 * A listener event that keeps only the decoder counters from its constructor and forwards them to
 * onDecoderCountersUpdated on each invoke.
 */
package app.playback3;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

public final class DecoderCountersAction implements ListenerSet.Event {
    public final DecoderCounters counters;

    public DecoderCountersAction(PlaybackListener.EventTime eventTime, DecoderCounters decoderCounters) {
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onDecoderCountersUpdated(this.counters);
    }
}
