/*
 * Runs one of several small deferred actions, picked by the integer type given at construction.
 * Target and payload are untyped, and each branch casts them to the classes it expects, so a
 * mismatched type, target and payload set fails with ClassCastException only when run() executes.
 * The branches forward a media event, add a view to a tab view, finish a scheduled job, fulfil a
 * deferred dependency, or pass a playback quality to the player bridge.
 */
package app.player.internal;

import android.app.job.JobParameters;
import android.util.Pair;
import android.view.View;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.brilaro.student.ui.view.TabView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import adsupport.AdsHelper;
import components.DeferredProvider;
import inject.Deferred;
import inject.Dependency;
import runtime.Checks;
import androidx.media3.exoplayer.source.MediaSource;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 4 falls to the player-bridge default.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The pair is unpacked as (window index, media period id) and reported through the
                // dispatcher of the source list that owns the forwarder.
                SourceList.EventForwarder forwarder = (SourceList.EventForwarder) this.target;
                Pair pair = (Pair) this.payload;
                forwarder.owner.eventDispatcher.U((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                break;
            case 1:
                AdsHelper.check(this.target);
                int adsFlag = AdsMediaSource.k;
                throw null;
            case 2:
                TabView tabView = (TabView) this.target;
                View view = (View) this.payload;
                int defaultIndex = TabView.DEFAULT_INDEX;
                Checks.checkParameter(tabView, "this$0");
                Checks.checkParameter(view, "$view");
                tabView.addTab(view);
                break;
            case 3:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int serviceFlag = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler that the job is done and need not be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 4:
                DeferredProvider provider = (DeferredProvider) this.target;
                Dependency dependency = (Dependency) this.payload;
                // A provider can be fulfilled once: any delegate other than the EMPTY marker means
                // a dependency was already supplied.
                if (provider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler = null;
                // The pending handler is taken and cleared and the delegate is set while holding
                // the provider's lock; the handler is called only after the lock is released.
                synchronized (provider) {
                    Deferred.Handler pendingHandler = provider.handler;
                    provider.handler = null;
                    provider.delegate = dependency;
                    handler = pendingHandler;
                }
                handler.handle(dependency);
                break;
            default:
                // Default branch: hands the playback quality to the YouTube player bridge's static
                // helper, with the target cast as the bridge.
                YouTubePlayerBridge.j((YouTubePlayerBridge) this.target, (PlayerConstants.PlaybackQuality) this.payload);
                break;
        }
    }
}
