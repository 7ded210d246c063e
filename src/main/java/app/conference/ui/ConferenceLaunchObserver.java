package app.conference.ui;

import com.brilaro.student.screens.conference.ConferenceFragment;
import coroutines.BuildersKt;
import events.Signal;
import fragments.FragmentExtensions;
import data.contracts.Holder;
import runtime.Intrinsics;

/**
 * Each signal starts a new ConferencePauseCoroutine in the fragment's lifecycle scope, so it is
 * cancelled when that scope ends.
 */
public final class ConferenceLaunchObserver implements androidx.lifecycle.k0_2 {
    public final ConferenceFragment fragment;

    public ConferenceLaunchObserver(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.k0_2
    public final void a(Object obj) {
        Signal signal = (Signal) obj;
        Holder<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        Intrinsics.checkNotNullParameter(signal, "it");
        // 3 is the default-argument mask, leaving context and start mode at their defaults.
        BuildersKt.launch(FragmentExtensions.lifecycleScope(conferenceFragment), null, null, new ConferencePauseCoroutine(conferenceFragment, null), 3);
    }
}
