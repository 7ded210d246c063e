package app.conference.ui;

import app.session.state.SessionState;
import com.brilaro.student.screens.conference.ConferenceFragment;

/**
 * Reacts only to Tables states; every other SessionState is ignored.
 */
public final class ConferenceEventObserver implements androidx.lifecycle.k0_2 {
    public final ConferenceFragment fragment;

    public ConferenceEventObserver(ConferenceFragment conferenceFragment) {
        this.fragment = conferenceFragment;
    }

    @Override
    public final void a(Object obj) {
        SessionState sessionState = (SessionState) obj;
        in.g_2<Object>[] properties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        dn.m_2.f(conferenceFragment, "this$0");
        dn.m_2.f(sessionState, "it");
        if (sessionState instanceof SessionState.Tables) {
            SessionState.Tables tables = (SessionState.Tables) sessionState;
            // Runs in the fragment's lifecycle scope, so the work is cancelled with that
            // lifecycle; the final 3 leaves the two nulls at their defaults.
            mn.g_2.b(i1.x_2.g(conferenceFragment), null, null, new TablesEventSuspend(conferenceFragment, tables.leave, null), 3);
        }
    }
}
