package app.player.internal;

import android.util.Pair;

/**
 * Type 0 posts to the source event dispatcher; every other type posts to the drm listener. flags
 * is passed through unchanged.
 */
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
                // first must be an Integer index and second the period id, or the casts throw.
                Pair pair = (Pair) target;
                forwarder.owner.eventDispatcher.i0((Integer) pair.first, (androidx.media3.exoplayer.source.i_2.b_2) pair.second, flags);
                break;
            default:
                androidx.media3.exoplayer.drm.b_2.a_2 listenerEntry = (androidx.media3.exoplayer.drm.b_2.a_2) payload;
                androidx.media3.exoplayer.drm.b_2 drmListener = (androidx.media3.exoplayer.drm.b_2) target;
                int index = listenerEntry.a;
                // Throws NullPointerException on a null drm listener before the call.
                drmListener.getClass();
                drmListener.i0(index, listenerEntry.b, flags);
                break;
        }
    }
}
