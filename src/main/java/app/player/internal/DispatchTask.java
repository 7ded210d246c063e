/*
 * Runs one of five deferred tasks picked by type. These are forwarding a media event for a window
 * and period, notifying a DRM listener, a table-watcher branch, detaching a scoped observer from
 * its lifecycle, or running a wrapped task whose exceptions go to the job's owner. Target and
 * payload are cast per branch, so the three constructor arguments must be built as a matched set.
 */
package app.player.internal;

import android.util.Pair;

import java.util.Arrays;

import observers.ScopedObserver;
import scheduling.TaskExecutor;
import storage.TableWatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SourceList.EventForwarder forwarder = (SourceList.EventForwarder) this.target;
                Pair pair = (Pair) this.payload;
                // The pair is (window index, media period id), reported through the forwarder's
                // owning dispatcher.
                forwarder.owner.eventDispatcher.m0((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher listenerEntry = (DrmSessionEventListener.EventDispatcher) this.target;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) this.payload;
                // The DRM listener receives the window index and period id stored on the
                // dispatcher entry.
                drmListener.m0(listenerEntry.windowIndex, listenerEntry.mediaPeriodId);
                break;
            case 2:
                TableWatcher watcher = (TableWatcher) this.target;
                String[] tables = (String[]) this.payload;
                int roomFlag = androidx.room.c_2.a;
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                throw null;
            case 3:
                ScopedObserver observer = (ScopedObserver) this.target;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.payload;
                // pending is cleared before the observer is passed to removeObserver.
                observer.pending = null;
                // Removing the observer from the owner's lifecycle stops further lifecycle
                // callbacks to it.
                lifecycleOwner.getLifecycle().removeObserver(observer);
                break;
            default:
                Runnable task = (Runnable) this.target;
                TaskExecutor.Job job = (TaskExecutor.Job) this.payload;
                // Only Exception subclasses are caught and handed to the job's outer owner through
                // reportError; Errors still propagate. The cast requires the payload to be a
                // GuardedJob, not just any Job.
                try {
                    task.run();
                } catch (Exception e) {
                    ((TaskExecutor.GuardedJob) job).this$0.reportError(e);
                }
                break;
        }
    }
}
