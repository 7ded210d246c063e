/*
 * Observes session state for the conference fragment. When a Tables state arrives, it starts a
 * coroutine in the fragment's lifecycle scope, and every other state is ignored.
 */
package app.conference.ui;

import app.session.state.SessionState;
import com.brilaro.student.screens.conference.ConferenceFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConferenceEventObserver implements Observer {
    public final ConferenceFragment fragment;

    public ConferenceEventObserver(ConferenceFragment conferenceFragment) {
        this.fragment = conferenceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // onChanged only forwards to a, which holds the logic.
        a(obj);
    }

    public final void a(Object obj) {
        SessionState sessionState = (SessionState) obj;
        KProperty<Object>[] properties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        // A null value throws here before any type check, so the observed source must not emit
        // null.
        Intrinsics.checkNotNullParameter(sessionState, "it");
        if (sessionState instanceof SessionState.Tables) {
            SessionState.Tables tables = (SessionState.Tables) sessionState;
            // The leave value of the Tables state and a null third argument are passed to
            // TablesEventSuspend. The coroutine ends with the fragment's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(conferenceFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TablesEventSuspend(conferenceFragment, tables.leave, null));
        }
    }
}
