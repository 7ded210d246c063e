/*
 * Takes each Reaction emitted to this lifecycle Observer and defers handling it until the
 * conference fragment is started. It does this by wrapping the Reaction in a
 * ReactionReceivedAction and passing that to ViewUtils.runWhenStarted.
 */
package app.conference.ui;

import com.brilaro.student.screens.conference.ConferenceFragment;
import reaction.Reaction;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ViewUtils;
import androidx.lifecycle.Observer;

public final class ConferenceEventObserver2 implements Observer {
    public final ConferenceFragment fragment;

    public ConferenceEventObserver2(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        Reaction reaction = (Reaction) obj;
        KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        // A null reaction fails this check with an exception, so nothing is scheduled.
        Intrinsics.checkNotNullParameter(reaction, "it");
        ViewUtils.runWhenStarted(conferenceFragment, new ReactionReceivedAction(conferenceFragment, reaction));
    }
}
