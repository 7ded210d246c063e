package app.playback3;

public final class DecoderCountersAction implements x1.l_2.a_2 {
    public final d2.f_2 counters;

    /**
     * Only the counters are kept; the event time argument is dropped.
     */
    public DecoderCountersAction(PlaybackListener.EventTime eventTime, d2.f_2 decoderCounters) {
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onDecoderCountersUpdated(this.counters);
    }
}
