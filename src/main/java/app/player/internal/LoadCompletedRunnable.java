/*
 * Reports a finished media load. When run, it unpacks the window index and media period id from
 * the pair and forwards them, with the load event info and media load data, to the dispatcher of
 * the source list that owns the forwarder.
 */
package app.player.internal;

import android.util.Pair;

import loading.LoadData;
import loading.LoadInfo;
import androidx.media3.exoplayer.source.MediaSource;

public final class LoadCompletedRunnable implements Runnable {
    public final SourceList.EventForwarder listener;
    /**
     * A Pair of (Integer window index, media period id); both elements are cast in run().
     */
    public final Pair mediaPeriodId;
    public final LoadInfo loadEventInfo;
    public final LoadData mediaLoadData;

    public LoadCompletedRunnable(SourceList.EventForwarder listener, Pair mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        this.listener.owner.eventDispatcher.S((Integer) this.mediaPeriodId.first, (MediaSource.MediaPeriodId) this.mediaPeriodId.second, this.loadEventInfo, this.mediaLoadData);
    }
}
