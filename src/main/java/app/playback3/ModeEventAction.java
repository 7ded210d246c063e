package app.playback3;

public final class ModeEventAction implements x1.l_2.a_2 {
    public final int mode;

    /**
     * Only the mode is kept. Both of its branches currently do the same thing.
     */
    public ModeEventAction(PlaybackListener.EventTime eventTime, int i) {
        this.mode = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }
}
