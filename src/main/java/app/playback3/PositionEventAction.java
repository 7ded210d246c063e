/*
 * A listener event that replays a position discontinuity. It keeps the event time, the int and the
 * first long, then passes them to onPositionDiscontinuity in that order; the second long is not
 * kept.
 */
package app.playback3;

import androidx.media3.common.util.ListenerSet;

public final class PositionEventAction implements ListenerSet.Event {
    public final PlaybackListener.EventTime eventTime;
    public final int oldPosition;
    public final long newPosition;

    public PositionEventAction(PlaybackListener.EventTime eventTime, int i, long j, long j2) {
        this.eventTime = eventTime;
        this.oldPosition = i;
        this.newPosition = j;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onPositionDiscontinuity(this.eventTime, this.oldPosition, this.newPosition);
    }
}
