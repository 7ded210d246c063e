/*
 * A listener event that stores one object value and drops the event time and long; invoke only
 * null-checks the listener.
 */
package app.playback3;

import androidx.media3.common.util.ListenerSet;

public final class ValueEventAction implements ListenerSet.Event {
    public final Object value;

    public ValueEventAction(PlaybackListener.EventTime eventTime, Object obj, long j) {
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
