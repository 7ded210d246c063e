/*
 * One object plays three roles over a stored target. As a lazy-value initializer it asks a value
 * factory to create the value. As a listener-set event it sends, by type, a playback error or
 * device info to each player listener. As a task continuation it loads the fetched and active
 * remote settings caches and continues once both loads finish.
 */
package app.player.internal;

import androidx.media3.common.Player;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.RemoteSettings;
import events.ActivationContinuation;
import lazyinit.LazyValue;
import androidx.media3.common.util.ListenerSet;
import providers.ValueFactory;
import androidx.media3.common.DeviceInfo;

public final class TaskContinuation implements ListenerSet.Event, LazyValue.Initializer, SuccessContinuation {
    public final int type;
    public final Object target;

    public TaskContinuation(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object initialize() {
        return ((ValueFactory) this.target).create();
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                ((Player.Listener) obj).P(playbackInfo.playbackError);
                return;
            default:
                DeviceInfo deviceInfo = (DeviceInfo) this.target;
                ((Player.Listener) obj).a0(deviceInfo);
                return;
        }
    }

    @Override
    public final Task then(Object d) {
        RemoteSettings settings = (RemoteSettings) this.target;
        // The preceding task's result is Void and is not used.
        Void unused = (Void) d;
        Task<com.google.firebase.remoteconfig.internal.b_2> fetchedTask = settings.fetchedCache.load();
        Task<com.google.firebase.remoteconfig.internal.b_2> activeTask = settings.activeCache.load();
        // whenAllComplete finishes once both loads finish, whether they succeed or fail, so the
        // activation continuation gets both tasks and runs on the settings' executor.
        Task allComplete = Tasks.whenAllComplete(fetchedTask, activeTask);
        ActivationContinuation continuation = new ActivationContinuation(settings, fetchedTask, activeTask);
        return allComplete.continueWithTask(settings.executor, continuation);
    }
}
