package app.playback3;

public final class EmptyEventAction implements x1.l_2.a_2 {
    /**
     * Does nothing beyond throwing on a null listener.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    public EmptyEventAction(int i, long j, PlaybackListener.EventTime eventTime) {
    }
}
