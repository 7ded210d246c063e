/*
 * Reports a failed or cancelled media load on whichever thread runs it. It forwards the window
 * index, media period id, load info, load data, the IO error and the cancelled flag to the
 * dispatcher of the source list that owns the forwarder.
 */
package app.player.internal;

import android.util.Pair;

import java.io.IOException;

import loading.LoadData;
import loading.LoadInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadErrorRunnable implements Runnable {
    public final SourceList.EventForwarder listener;
    /**
     * A Pair whose first element is the Integer window index and whose second is the media period
     * id; run() casts both.
     */
    public final Pair mediaPeriodId;
    public final IOException error;
    public final LoadInfo loadEventInfo;
    public final LoadData mediaLoadData;
    /**
     * Passed through unchanged to the dispatcher as the last argument of E.
     */
    public final boolean wasCanceled;

    /**
     * The constructor takes info and data before the error and the flag; all are stored as given
     * and read only in run().
     */
    public LoadErrorRunnable(SourceList.EventForwarder listener, Pair mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        LoadInfo loadEventInfo = this.loadEventInfo;
        LoadData mediaLoadData = this.mediaLoadData;
        IOException error = this.error;
        boolean wasCanceled = this.wasCanceled;
        MediaSourceEventListener eventDispatcher = this.listener.owner.eventDispatcher;
        Pair pair = this.mediaPeriodId;
        eventDispatcher.E((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
