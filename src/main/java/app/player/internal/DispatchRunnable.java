/*
 * Delivers one media event with an extra integer flags argument, either through a source list's
 * event forwarder or straight to a DRM session listener, depending on type. The constructor takes
 * arguments in a different order than the fields are declared, so payload is the forwarder or
 * dispatcher entry and target is the pair or the listener.
 */
package app.player.internal;

import android.util.Pair;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;
    public final int flags;

    public DispatchRunnable(Object payload, int flags, int type, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        int type = this.type;
        int flags = this.flags;
        Object target = this.target;
        Object payload = this.payload;
        switch (type) {
            case 0:
                SourceList.EventForwarder forwarder = (SourceList.EventForwarder) payload;
                Pair pair = (Pair) target;
                // The pair holds (window index, media period id); flags is passed through
                // unchanged as the third argument.
                forwarder.owner.eventDispatcher.i0((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, flags);
                break;
            default:
                DrmSessionEventListener.EventDispatcher listenerEntry = (DrmSessionEventListener.EventDispatcher) payload;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) target;
                // Window index and period id are read from the dispatcher entry, not from the
                // listener.
                int index = listenerEntry.windowIndex;
                // getClass() here only forces a NullPointerException for a null listener before i0
                // is called.
                drmListener.getClass();
                drmListener.i0(index, listenerEntry.mediaPeriodId, flags);
                break;
        }
    }
}
