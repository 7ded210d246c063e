/*
 * Runs one of five deferred UI or media steps picked by type. These are forwarding a media event
 * for a window and period, notifying a DRM listener, a video output callback branch, removing a
 * view from a tab view, and attaching a scoped observer to a lifecycle. Target and payload are
 * cast per branch. Tab removal here pairs with the tab add in ActionRunnable, and observer
 * addition pairs with the observer removal in DispatchTask.
 */
package app.player.internal;

import android.util.Pair;
import android.view.View;

import com.brilaro.student.ui.view.TabView;

import observers.ScopedObserver;
import runtime.Checks;
import video.VideoOutput;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class ViewDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public ViewDispatchRunnable(int type, Object target, Object payload) {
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
                // The pair is (window index, media period id), reported through the owning source
                // list's dispatcher.
                forwarder.owner.eventDispatcher.K((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher listenerEntry = (DrmSessionEventListener.EventDispatcher) this.target;
                DrmSessionEventListener drmListener = (DrmSessionEventListener) this.payload;
                // The window index and period id come from the dispatcher entry, not from the
                // listener.
                drmListener.U(listenerEntry.windowIndex, listenerEntry.mediaPeriodId);
                break;
            case 2:
                ((VideoOutput.Callback) this.target).getClass();
                throw null;
            case 3:
                TabView tabView = (TabView) this.target;
                View view = (View) this.payload;
                int defaultIndex = TabView.DEFAULT_INDEX;
                // Both parameters are null-checked by name before the tab view is changed.
                Checks.checkParameter(tabView, "this$0");
                Checks.checkParameter(view, "$view");
                tabView.removeTab(view);
                break;
            default:
                ((LifecycleOwner) this.target).getLifecycle().addObserver((ScopedObserver) this.payload);
                break;
        }
    }
}
