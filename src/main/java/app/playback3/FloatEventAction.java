package app.playback3;

public final class FloatEventAction implements x1.l_2.a_2 {
    /**
     * Nothing is stored; invoke only rejects a null listener.
     */
    public FloatEventAction(PlaybackListener.EventTime eventTime, float f) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
