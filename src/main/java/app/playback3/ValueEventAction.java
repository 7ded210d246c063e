package app.playback3;

public final class ValueEventAction implements x1.l_2.a_2 {
    public final Object value;

    /**
     * Keeps only the value; the event time and long are dropped.
     */
    public ValueEventAction(PlaybackListener.EventTime eventTime, Object obj, long j) {
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
