/*
 * Forwards each emitted UiParticipant to the conference fragment. It schedules a
 * ParticipantChangedAction through ViewUtils.runWhenStarted, so the update waits until the
 * fragment is started.
 */
package app.conference.ui;

import com.brilaro.student.screens.conference.ConferenceFragment;
import app.members.UiParticipant;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ViewUtils;
import androidx.lifecycle.Observer;

public final class ConferenceFragmentObserver implements Observer {
    public final ConferenceFragment fragment;

    public ConferenceFragmentObserver(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        // onChanged only delegates to a, so calling a directly has the same effect.
        a(obj);
    }

    public final void a(Object obj) {
        // The participant is cast but not null-checked here, so a null emission reaches
        // ParticipantChangedAction unchanged.
        UiParticipant uiParticipant = (UiParticipant) obj;
        KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        ViewUtils.runWhenStarted(conferenceFragment, new ParticipantChangedAction(conferenceFragment, uiParticipant));
    }
}
