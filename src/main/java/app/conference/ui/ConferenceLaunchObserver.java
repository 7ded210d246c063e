/*
 * On every emitted value, launches a coroutine in the conference fragment's lifecycle scope that
 * runs ConferencePauseCoroutine. The emitted value is only null-checked and is never passed on.
 */
package app.conference.ui;

import com.brilaro.student.screens.conference.ConferenceFragment;
import kotlinx.coroutines.BuildersKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ConferenceLaunchObserver implements Observer {
    public final ConferenceFragment fragment;

    public ConferenceLaunchObserver(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        Object signal = obj;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        Intrinsics.checkNotNullParameter(signal, "it");
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment's lifecycle is destroyed. Each emission starts its own coroutine, even if an
        // earlier one is still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(conferenceFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConferencePauseCoroutine(conferenceFragment).invoke(continuation));
    }
}
