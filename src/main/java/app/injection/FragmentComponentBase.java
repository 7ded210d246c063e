/*
 * Combines every fragment and dialog injector interface with Hilt's fragment entry point and
 * component type, so one concrete fragment component, FragmentInjector, serves all of them. Each
 * interface listed adds methods the implementing class must supply. A new injectable fragment
 * needs its injector interface added here and its method written in FragmentInjector. The grouping
 * comments inside the list only mark which screen area an interface belongs to.
 */
package app.injection;

import app.conference.ui.ClassInfoDialogInjector;
import app.conference.ui.ConferenceFragmentInjector;
import app.conference.ui.ReviewClassDialogInjector;
import app.dashboard.listeners.ComponentReadyListener;
import app.dashboard.listeners.DashboardFragmentInjector;
import app.lobby.LobbyFragmentInjector;
import app.lobby.PublicPlaybackRoomsInjector;
import app.login.async.SetupFragmentInjector;
import app.login.async.TermsFragmentInjector;
import app.notes.ui.NotesFragmentInjector;
import app.playback.ui.PlaybackFragmentComponent;
// chat:
import app.room.QaFragmentInjector;
import app.chat.ui.ChatFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import tables.TablesFragmentInjector;
import tutorial.TutorialInjector;

public abstract class FragmentComponentBase implements ClassInfoDialogInjector, ReviewClassDialogInjector,
        ComponentReadyListener, DashboardFragmentInjector, SetupFragmentInjector, TermsFragmentInjector, NotesFragmentInjector,
        PlaybackFragmentComponent, TablesFragmentInjector, app.settings2.FragmentInjector, TutorialInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        // playback:
        moduleslist.ModulesListFragmentInjector,
        // playback3:
        app.playback.ui.PlaybackFragmentInjector,
        // chat:
        QaFragmentInjector, ChatFragmentInjector,
        // conference:
        ConferenceFragmentInjector,
        // lobby:
        LobbyFragmentInjector, PublicPlaybackRoomsInjector, app.lobby.FragmentInjector, app.background2.BackgroundSelectFragmentInjector {
}
