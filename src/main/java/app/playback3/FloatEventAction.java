/*
 * A listener event that keeps none of its arguments; invoke only dereferences the listener, so
 * null throws.
 */
package app.playback3;

import androidx.media3.common.util.ListenerSet;

public final class FloatEventAction implements ListenerSet.Event {
    public FloatEventAction(PlaybackListener.EventTime eventTime, float f) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
