/*
 * A listener event that keeps none of its constructor arguments; invoke only dereferences the
 * listener, so a null one throws.
 */
package app.playback3;

import androidx.media3.common.util.ListenerSet;

public final class EmptyEventAction implements ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    public EmptyEventAction(int i, long j, PlaybackListener.EventTime eventTime) {
    }
}
