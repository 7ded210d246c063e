/*
 * Injection hook that ConferenceFragmentBase calls once with the fragment.
 */
package app.conference.ui;

import com.brilaro.student.screens.conference.ConferenceFragment;

public interface ConferenceFragmentInjector {
    void injectConferenceFragment(ConferenceFragment conferenceFragment);
}
