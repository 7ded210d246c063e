/*
 * Runs one of two deferred tasks chosen by kind, casting the three stored objects to the types
 * that task needs. Kind 0 looks up the current screen among the available screen states and then
 * either re-enables manual page selection or launches a coroutine in the fragment's lifecycle
 * scope to update the screens. Any other kind submits the given runnable, wrapped together with
 * its task listener, to the task executor's executor.
 */
package app.playback.ui;

import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.screens.playback.UpdateScreensCoroutine;
import app.screen.ScreensUiData;
import app.screen.UiState;
import app.util.concurrent.TaskExecutor;
import app.util.concurrent.TaskRunner;
import app.util.tasks.ListenerRunnable;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackRunnable implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
	public final int kind;

	public PlaybackRunnable(final int kind, final Object primary, final Object secondary, final Object tertiary) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ScreensUiData list = (ScreensUiData) primary;

                PlaybackFragment.ManualPageSelectedListener manualPageSelectedListener = (PlaybackFragment.ManualPageSelectedListener) secondary;

                PlaybackFragment this_1 = (PlaybackFragment) tertiary;

                KProperty<Object>[] properties = PlaybackFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(manualPageSelectedListener, "$manualPageSelectedListener");
                Intrinsics.checkNotNullParameter(this_1, "this$0");
                // Matches by Kotlin class, so i ends as the index of the first state whose class
                // equals list.current, or -1 if none does; for example, availability [A, B, C]
                // with current B gives 1.
                Iterator<UiState> it = list.availability.iterator();
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(it.next().getClass()), list.current)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                // With no matching screen nothing is launched; only the listener's enabled flag is
                // set.
                if (i == -1) {
                    manualPageSelectedListener.enabled.set(true);
                } else {
                    // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                    // when that lifecycle ends; it receives the index found above.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateScreensCoroutine(this_1, manualPageSelectedListener, i, list, null));
                }
                return;
            default:
                TaskExecutor holder = (TaskExecutor) primary;

                Runnable runnable = (Runnable) secondary;

                TaskRunner.TaskListener taskListener = (TaskRunner.TaskListener) tertiary;

                // The runnable and listener are wrapped in a ListenerRunnable with kind 4 and run
                // on holder.executor, not on the calling thread.
                holder.executor.execute(new ListenerRunnable(4, runnable, taskListener));
                return;
        }
    }
}
