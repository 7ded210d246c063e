/*
 * A listener event that stores an int mode and drops the event time. Every mode value ends in the
 * same listener null check.
 */
package app.playback3;

import androidx.media3.common.util.ListenerSet;

public final class ModeEventAction implements ListenerSet.Event {
    public final int mode;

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
