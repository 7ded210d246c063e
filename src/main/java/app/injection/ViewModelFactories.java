/*
 * Maps each view model's class name to a provider that builds that view model from application
 * dependencies. The constructor creates one SwitchingProvider per view model, tags it with a fixed
 * index from 0 to 27, and gives it this factory and the AppComponent. getHiltViewModelMap
 * publishes those providers under fully qualified class-name strings. When a provider's get()
 * runs, it switches on its index and pulls the constructor arguments from the component; five
 * cases also pass the SavedStateHandle this factory holds. For each view model, the index, the
 * field, the map entry and the switch case must all agree.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityRetainedComponent;

import java.util.Map;

import androidx.lifecycle.SavedStateHandle;

import com.brilaro.student.screens.background.BackgroundSelectViewModel;
import com.brilaro.student.screens.chat.ChatViewModel;
import com.brilaro.student.screens.conference.AudioSettingsViewModel;
import com.brilaro.student.screens.dashboard.DashboardMenuViewModel;
import com.brilaro.student.screens.dashboard.DashboardViewModel;
import com.brilaro.student.screens.lobby.LobbyViewModel;
import com.brilaro.student.screens.lobby.PublicPlaybackRoomsViewModel;
import com.brilaro.student.screens.login.SetupViewModel;
import com.brilaro.student.screens.main.ChatNotificationsViewModel;
import com.brilaro.student.screens.main.MainViewModel;
import com.brilaro.student.screens.material.ModulesListViewModel;
import com.brilaro.student.screens.notes.NotesViewModel;
import com.brilaro.student.screens.playback.PlaybackInfoViewModel;
import com.brilaro.student.screens.playback.PlaybackViewModel;
import com.brilaro.student.screens.qa.QAViewModel;
import com.brilaro.student.viewmodel.ClassInfoViewModel;
import com.brilaro.student.viewmodel.ClassReviewViewModel;
import com.brilaro.student.viewmodel.ClassRoomViewModel;
import com.brilaro.student.viewmodel.ConnectionStatusViewModel;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import com.brilaro.student.viewmodel.InstructorRequestViewModel;
import com.brilaro.student.viewmodel.ReactionsViewModel;
import com.brilaro.student.viewmodel.RecordingViewModel;
import com.brilaro.student.viewmodel.SettingsViewModel;
import com.brilaro.student.viewmodel.BelraTraViewModel;
import com.brilaro.student.viewmodel.SharedMiroViewModel;
import com.brilaro.student.viewmodel.TablesViewModel;
import com.brilaro.student.viewmodel.TimerViewModel;








// Holds one provider per view model, keyed by the view model's class name.
public final class ViewModelFactories extends ViewModelFactoryBase {
    /**
     * The constructor also hands this component to each SwitchingProvider, and get() reads it from
     * the provider's own field, not from here.
     */
    public final AppComponent appComponent;
    /**
     * One handle per factory instance. The chat, lobby, main, playback info and public playback
     * rooms cases read it at build time, so every view model built through this factory that takes
     * a handle receives this same object.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field below is a raw SwitchingProvider. Which view model it builds depends
     * only on the index passed to it in the constructor, not on the field's name.
     */
    public final SwitchingProvider audioSettingsViewModelProvider;
    public final SwitchingProvider backgroundSelectViewModelProvider;
    public final SwitchingProvider chatNotificationsViewModelProvider;
    public final SwitchingProvider chatViewModelProvider;
    public final SwitchingProvider classInfoViewModelProvider;
    public final SwitchingProvider classReviewViewModelProvider;
    public final SwitchingProvider classRoomViewModelProvider;
    public final SwitchingProvider connectionStatusViewModelProvider;
    public final SwitchingProvider dashboardMenuViewModelProvider;
    public final SwitchingProvider dashboardViewModelProvider;
    public final SwitchingProvider editUsernameViewModelProvider;
    public final SwitchingProvider instructorRequestViewModelProvider;
    public final SwitchingProvider lobbyViewModelProvider;
    public final SwitchingProvider mainViewModelProvider;
    public final SwitchingProvider modulesListViewModelProvider;
    public final SwitchingProvider notesViewModelProvider;
    public final SwitchingProvider playbackInfoViewModelProvider;
    public final SwitchingProvider playbackViewModelProvider;
    public final SwitchingProvider publicPlaybackRoomsViewModelProvider;
    public final SwitchingProvider qaViewModelProvider;
    public final SwitchingProvider reactionsViewModelProvider;
    public final SwitchingProvider recordingViewModelProvider;
    public final SwitchingProvider settingsViewModelProvider;
    public final SwitchingProvider setupViewModelProvider;
    public final SwitchingProvider belraTraViewModelProvider;
    public final SwitchingProvider sharedMiroViewModelProvider;
    public final SwitchingProvider tablesViewModelProvider;
    public final SwitchingProvider timerViewModelProvider;

    /**
     * Assigns ids 0 to 27 in field order, and the id is the only link between a field and its
     * switch case. For example, chatViewModelProvider gets 3, so its get() builds a ChatViewModel
     * through case 3. No view model is built here; construction happens only when a provider's
     * get() is called.
     */
    public ViewModelFactories(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Passing this lets a provider reach savedStateHandle when it builds a view model. The
        // handle is assigned on the line above, before any provider exists.
        audioSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
        backgroundSelectViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
        chatNotificationsViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
        chatViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
        classInfoViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
        classReviewViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
        classRoomViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
        connectionStatusViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
        dashboardMenuViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
        dashboardViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);
        editUsernameViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
        instructorRequestViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
        lobbyViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
        mainViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
        modulesListViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);
        notesViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
        playbackInfoViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);
        playbackViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
        publicPlaybackRoomsViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
        qaViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
        reactionsViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
        recordingViewModelProvider = new SwitchingProvider<>(appComponent, this, 21);
        settingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 22);
        setupViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);
        belraTraViewModelProvider = new SwitchingProvider<>(appComponent, this, 24);
        sharedMiroViewModelProvider = new SwitchingProvider<>(appComponent, this, 25);
        tablesViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);
        // 27 is the highest id. A new view model would take 28 here, need a case 28 in get() and a
        // map entry, and raise the expected size in getHiltViewModelMap.
        timerViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);
    }

    /**
     * Builds a new immutable map on each call, but the values are the provider objects created
     * once in the constructor, so repeated calls hand out the same 28 providers. buildOrThrow
     * throws IllegalArgumentException if two entries share a key, which catches a copied line
     * whose class name was not edited.
     */
    @Override
    public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // 28 must equal the number of entries added below and the number of provider fields. If it
        // is too small, the builder has to grow while adding entries. If it is too large, space is
        // reserved for entries that are never added.
        // Entries are added in alphabetical order by simple class name, which matches the provider
        // numbering. Keep new entries in this order so the map, the fields and the switch cases
        // are easy to compare.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(28);
        // Keys are plain strings, and the compiler does not check them against the imported
        // classes. Moving or renaming a view model class needs its string updated by hand, or the
        // entry stops carrying that class's name.
        builder.put("com.brilaro.student.screens.conference.AudioSettingsViewModel", audioSettingsViewModelProvider);
        builder.put("com.brilaro.student.screens.background.BackgroundSelectViewModel", backgroundSelectViewModelProvider);
        builder.put("com.brilaro.student.screens.main.ChatNotificationsViewModel", chatNotificationsViewModelProvider);
        builder.put("com.brilaro.student.screens.chat.ChatViewModel", chatViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.ClassInfoViewModel", classInfoViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.ClassReviewViewModel", classReviewViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.ClassRoomViewModel", classRoomViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.ConnectionStatusViewModel", connectionStatusViewModelProvider);
        builder.put("com.brilaro.student.screens.dashboard.DashboardMenuViewModel", dashboardMenuViewModelProvider);
        builder.put("com.brilaro.student.screens.dashboard.DashboardViewModel", dashboardViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.EditUsernameViewModel", editUsernameViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.InstructorRequestViewModel", instructorRequestViewModelProvider);
        builder.put("com.brilaro.student.screens.lobby.LobbyViewModel", lobbyViewModelProvider);
        builder.put("com.brilaro.student.screens.main.MainViewModel", mainViewModelProvider);
        builder.put("com.brilaro.student.screens.material.ModulesListViewModel", modulesListViewModelProvider);
        builder.put("com.brilaro.student.screens.notes.NotesViewModel", notesViewModelProvider);
        builder.put("com.brilaro.student.screens.playback.PlaybackInfoViewModel", playbackInfoViewModelProvider);
        builder.put("com.brilaro.student.screens.playback.PlaybackViewModel", playbackViewModelProvider);
        builder.put("com.brilaro.student.screens.lobby.PublicPlaybackRoomsViewModel", publicPlaybackRoomsViewModelProvider);
        builder.put("com.brilaro.student.screens.qa.QAViewModel", qaViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.ReactionsViewModel", reactionsViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.RecordingViewModel", recordingViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.SettingsViewModel", settingsViewModelProvider);
        builder.put("com.brilaro.student.screens.login.SetupViewModel", setupViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.BelraTraViewModel", belraTraViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.SharedMiroViewModel", sharedMiroViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.TablesViewModel", tablesViewModelProvider);
        builder.put("com.brilaro.student.viewmodel.TimerViewModel", timerViewModelProvider);
        // Guava's ImmutableMap iterates in insertion order, so the map's key order is the order of
        // the put calls above.
        return builder.buildOrThrow();
    }

    /**
     * Returns the same empty map on every call. None of the 28 view models above is
     * registered through this method.
     */
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    // Builds the view model that matches the index this provider was created with.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * Every provider created by one factory receives the same component, so all view models
         * built through that factory draw from one dependency source.
         */
        public final AppComponent appComponent;
        /**
         * Back reference to the owning factory. get() reads only savedStateHandle from it.
         */
        public final ViewModelFactories viewModelFactories;
        /**
         * Selects the switch case in get(). The factory constructor assigns only values 0 to 27.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ViewModelFactories viewModelFactories, int id) {
            this.appComponent = appComponent;
            this.viewModelFactories = viewModelFactories;
            this.id = id;
        }

        /**
         * Constructs a new view model on every call, and nothing is cached, so two calls on the
         * same provider return two distinct objects. Arguments are fetched at call time, in
         * argument order, mostly from component provider fields and in a few cases from component
         * methods. The (T) casts are unchecked because of erasure, so a case returning the wrong
         * class would fail only where the result is used as its expected type.
         */
        @Override
        public final T get() {
            // The fields are read into locals once, and every case below uses only these locals.
            ViewModelFactories factories = viewModelFactories;
            AppComponent component = appComponent;
            int id = this.id;
            // Example: a provider made with id 19 jumps to case 19 and returns a new QAViewModel
            // built from nine component dependencies. No other case runs.
            switch (id) {
                case 0:
                    // Case 0 needs only two component values: the audio settings use case and the
                    // context holder.
                    return (T) new com.brilaro.student.screens.conference.AudioSettingsViewModel(component.audioSettingsUseCaseProvider.get(), component.contextHolderProvider.get());
                case 1:
                    // Background selection takes the user and the environment image repositories
                    // as separate arguments, plus the database provider and the engagement sender.
                    return (T) new com.brilaro.student.screens.background.BackgroundSelectViewModel(component.backgroundControllerProvider.get(), component.userBackgroundImagesRepositoryProvider.get(), component.environmentBackgroundImagesRepositoryProvider.get(), component.databaseDatabaseProviderProvider.get(), component.engagementSenderProvider.get());
                case 2:
                    return (T) new com.brilaro.student.screens.main.ChatNotificationsViewModel(component.notificationsListenerContextProvider.get(), component.timerUseCaseProvider.get(), component.appPreferencesProvider.get());
                case 3:
                    // The factory's SavedStateHandle comes first, followed by nine component
                    // dependencies. The argument order must match the ChatViewModel constructor's
                    // parameter order.
                    return (T) new com.brilaro.student.screens.chat.ChatViewModel(factories.savedStateHandle, component.chatRepositoryProvider.get(), component.userDataRepositoryProvider.get(), component.userAvatarUseCaseProvider.get(), component.downloadFileUseCaseProvider.get(), component.errorRepositoryProvider.get(), component.allParticipantsUseCaseProvider.get(), component.sessionDataRepositoryProvider.get(), component.chatChannelsUseCaseProvider.get(), component.sendMessageUseCaseProvider.get()); // chat2: sends through SendMessageUseCase
                case 4:
                    // Case 4 takes the table cache and the current-user table use case. Case 26
                    // takes them too, so both view models are supplied by the same component
                    // providers.
                    return (T) new com.brilaro.student.viewmodel.ClassInfoViewModel(component.tableCacheProvider.get(), component.currentUserTableUseCaseProvider.get(), component.currentMeetingRepositoryProvider.get(), component.participantsDependenciesProvider.get());
                case 5:
                    return (T) new com.brilaro.student.viewmodel.ClassReviewViewModel(component.sendClassRatingUseCaseProvider.get(), component.meetingReviewUseCaseProvider.get());
                case 6:
                    // With 35 arguments, this is the longest list in the switch. Four of them
                    // (participantCountSource, liveSessionSource, meetingStateSource and
                    // fullScreenParticipantSource) come from component methods instead of a
                    // provider field's get(). Because the arguments are positional, inserting a
                    // dependency means placing it exactly where the constructor expects it.
                    return (T) new com.brilaro.student.viewmodel.ClassRoomViewModel(component.setWelviMexUseCaseProvider.get(), component.updateCameraStateUseCaseProvider.get(), component.updateMicrophoneStateUseCaseProvider.get(), component.flagHolderProvider.get(), component.pollAnswerUseCaseProvider.get(), component.errorRepositoryProvider.get(), component.leaveClassUseCaseProvider.get(), component.participantCountSource(), component.liveSessionSource(), component.meetingStateSource(), component.screensStateProviderProvider.get(), component.audioStateUseCaseProvider.get(), component.sessionDataRepositoryProvider.get(), component.roomEntryUseCaseProvider.get(), component.downloadFileUseCaseProvider.get(), component.screensDataToUiMapperProvider.get(), component.captionsUseCaseProvider.get(), component.toggleStateHolderProvider.get(), component.fullScreenParticipantSource(), component.currentMeetingRepositoryProvider.get(), component.sessionSettingsProvider.get(), component.audioModeEnabledRepositoryProvider.get(), component.nameUpdateLambdaProvider.get(), component.sessionConnectionStateProvider.get(), component.sessionDataRepositoryProvider.get(), component.sessionDataHolderProvider.get(), component.obmeRioSharingRepositoryProvider.get(), component.audioStateHolderProvider.get(), component.audioFocusUseCaseProvider.get(), component.veldaTroAnswerUseCaseProvider.get(), component.connectionStatusDaemonProvider.get(), component.changePdfPageUseCaseProvider.get(), component.participantTableUseCaseProvider.get(), component.viewerCountUseCaseProvider.get(),
                            // confui: the help-centre link
                            component.classInfoConfigRepositoryProvider.get());
                case 7:
                    // Connection status and class info both take
                    // currentMeetingRepositoryProvider's value, as do the class room and playback
                    // cases.
                    return (T) new com.brilaro.student.viewmodel.ConnectionStatusViewModel(component.connectionStateHolderProvider.get(), component.currentMeetingRepositoryProvider.get());
                case 8:
                    return (T) new com.brilaro.student.screens.dashboard.DashboardMenuViewModel(component.logoutUseCaseProvider.get(), component.appScopeProvider.get());
                case 9:
                    // The dashboard takes seven component dependencies and no handle.
                    // parseClassUrlUseCaseProvider is also used by the main and setup cases.
                    return (T) new com.brilaro.student.screens.dashboard.DashboardViewModel(component.remoteClassesListUseCaseProvider.get(), component.userDataRepositoryProvider.get(), component.sessionConnectionStateProvider.get(), component.navigationRepositoryProvider.get(), component.roomConnectionFlowUseCaseProvider.get(), component.userSettingsUrlUseCaseProvider.get(), component.parseClassUrlUseCaseProvider.get());
                case 10:
                    return (T) new com.brilaro.student.viewmodel.EditUsernameViewModel(component.userAvatarUseCaseProvider.get(), component.userDataRepositoryProvider.get(), component.changeUserNameUseCaseProvider.get());
                case 11:
                    // Case 11 is built from a single participant request store.
                    return (T) new com.brilaro.student.viewmodel.InstructorRequestViewModel(component.participantRequestStoreProvider.get());
                case 12:
                    // Besides the handle and eight component dependencies, this case builds a
                    // ZendaNexInitializer inline from the component's context and debug menu. Each
                    // lobby view model therefore gets its own initializer object, while the values
                    // inside it come from the component.
                    return (T) new com.brilaro.student.screens.lobby.LobbyViewModel(factories.savedStateHandle, component.userDataRepositoryProvider.get(), component.chromakeyConfigRepositoryProvider.get(), component.publicPlaybackRoomsUseCaseProvider.get(), component.joinClassTokenUseCaseProvider.get(), component.lobbyPermissionStateProvider.get(), component.joinClassUseCaseProvider.get(), component.leaveClassUseCaseProvider.get(),
                            new app.debugui.ZendaNexInitializer(component.context(), component.debugMenuProvider.get()), component.classInfoConfigRepositoryProvider.get());
                case 13:
                    // The main view model takes the handle plus nine component dependencies,
                    // including the deep-link parser and the cold-open destination use case.
                    return (T) new com.brilaro.student.screens.main.MainViewModel(factories.savedStateHandle, component.joinDeepLinkParserUseCaseProvider.get(), component.navigationRepositoryProvider.get(), component.destinationOnAppColdOpenUseCaseProvider.get(), component.parseClassUrlUseCaseProvider.get(), component.videoClipRepositoryProvider.get(), component.roomStateHolderProvider.get(), component.leaveClassUseCaseProvider.get(), component.triggerRegistrationCallbackProvider.get(), component.errorRepositoryProvider.get());
                case 14:
                    // Modules list and playback both receive appScopeProvider's value, and so does
                    // the dashboard menu in case 8.
                    return (T) new com.brilaro.student.screens.material.ModulesListViewModel(component.playbackModulesListUseCaseProvider.get(), component.repositoryHolderProvider.get(), component.appScopeProvider.get());
                case 15:
                    // The third argument is built here instead of taken from the component. It is
                    // a new SocketClient wrapping a socket.io client created by IO.socket for a
                    // fixed URI, so each NotesViewModel gets a separate client object. An
                    // exception raised while creating that client would propagate out of this
                    // get() call.
                    return (T) new com.brilaro.student.screens.notes.NotesViewModel(component.notesRepositoryProvider.get(), component.loadNotesUseCaseProvider.get(), new app.network.api.SocketClient(io.socket.client.IO.socket(java.net.URI.create("https://no_host/"))), component.createNoteUseCaseProvider.get(), component.deleteNoteUseCaseProvider.get(), component.engagementSenderProvider.get());
                case 16:
                    // Playback info takes the handle plus three component dependencies: the socket
                    // notifier, the visibility state holder and the value holder.
                    return (T) new com.brilaro.student.screens.playback.PlaybackInfoViewModel(factories.savedStateHandle, component.socketNotifierProvider.get(), component.visibilityStateHolderProvider.get(), component.valueHolderProvider.get());
                case 17:
                    // All 31 arguments come from provider get() calls, with no direct component
                    // method calls and no SavedStateHandle. The argument order is positional, and
                    // the constructor's parameter order is all that ties each value to its role.
                    return (T) new com.brilaro.student.screens.playback.PlaybackViewModel(component.appScopeProvider.get(), component.stopMeetingUseCaseProvider.get(), component.screensDataUseCaseProvider.get(), component.playbackHistoryUseCaseProvider.get(), component.playbackHostStateProvider.get(), component.updateMicrophoneStateUseCaseProvider.get(), component.participantHolderProvider.get(), component.leaveClassUseCaseProvider.get(), component.endPlaybackClassUseCaseProvider.get(), component.currentUserSettingsUserCaseProvider.get(), component.playbackSessionSenderProvider.get(), component.screensDataToUiMapperProvider.get(), component.playbackYouTubeClipRepositoryProvider.get(), component.unreadCountUseCaseProvider.get(), component.isHostUseCaseProvider.get(), component.participantsUseCaseProvider.get(), component.updateCameraStateUseCaseProvider.get(), component.openPlaybackRecordingUseCaseProvider.get(), component.volumeRepositoryProvider.get(), component.currentMeetingRepositoryProvider.get(), component.loadChatMessagesUseCaseProvider.get(), component.pollAnswerUseCaseProvider.get(), component.viewerCountUseCaseProvider.get(), component.userSettingsUrlUseCaseProvider.get(), component.audioModeEnabledRepositoryProvider.get(), component.qaRepositoryHolderProvider.get(), component.veldaTroAnswerUseCaseProvider.get(), component.playbackCoordinatorProvider.get(), component.downloadFileUseCaseProvider.get(), component.episodeRepositoryProvider.get(),
                            // playlink: the help-centre link
                            component.classInfoConfigRepositoryProvider.get());
                case 18:
                    // Receives the same handle object the lobby case passes, when both are built
                    // through the same factory, plus the public playback rooms use case that the
                    // lobby also takes.
                    return (T) new com.brilaro.student.screens.lobby.PublicPlaybackRoomsViewModel(factories.savedStateHandle, component.publicPlaybackRoomsUseCaseProvider.get());
                case 19:
                    // errorRepositoryProvider also feeds the chat, class room, main and tables
                    // cases. Whether they share one instance depends on that provider, not on this
                    // switch.
                    return (T) new com.brilaro.student.screens.qa.QAViewModel(component.qaSessionSourceProvider.get(), component.sendQuestionUseCaseProvider.get(), component.answerRepositoryProvider.get(), component.sendAnswerUseCaseProvider.get(), component.qaRepositoryProvider.get(), component.sessionDataRepositoryProvider.get(), component.engagementSenderProvider.get(), component.downloadFileUseCaseProvider.get(), component.errorRepositoryProvider.get());
                case 20:
                    // Case 20 takes the reactions repository, the send-reaction use case and the
                    // session data repository. sessionDataRepositoryProvider also appears in cases
                    // 3, 6, 19 and 26.
                    return (T) new com.brilaro.student.viewmodel.ReactionsViewModel(component.reactionsRepositoryImplProvider.get(), component.sendReactionUseCaseProvider.get(), component.sessionDataRepositoryProvider.get());
                case 21:
                    // Recording and chat notifications (case 2) both take timerUseCaseProvider's
                    // value.
                    return (T) new com.brilaro.student.viewmodel.RecordingViewModel(component.eventStreamHolderProvider.get(), component.timerUseCaseProvider.get());
                case 22:
                    // Settings and lobby both read chromakeyConfigRepositoryProvider.
                    return (T) new com.brilaro.student.viewmodel.SettingsViewModel(component.tipsRepositoryProvider.get(), component.chromakeyConfigRepositoryProvider.get());
                case 23:
                    // The login setup view model takes eleven component dependencies and no
                    // handle. logoutUseCaseProvider is also used by the dashboard menu in case 8.
                    return (T) new com.brilaro.student.screens.login.SetupViewModel(component.externalLoginUseCaseProvider.get(), component.guestLoginUseCaseProvider.get(), component.logoutUseCaseProvider.get(), component.deviceFactoryProvider.get(), component.navigationRepositoryProvider.get(), component.parseClassUrlUseCaseProvider.get(), component.controlsStateProvider.get(), component.userSettingsUrlUseCaseProvider.get(), component.sandboxConfigUseCaseProvider.get(), component.androidApiUserUseCaseProvider.get(), component.platformInfoProvider.get());
                case 24:
                    // Cases 24 and 25 each take one dependency: a repository here and a state
                    // object for SharedMiroViewModel.
                    return (T) new com.brilaro.student.viewmodel.BelraTraViewModel(component.belraTraRepositoryProvider.get());
                case 25:
                    return (T) new com.brilaro.student.viewmodel.SharedMiroViewModel(component.belraTraStateProvider.get());
                case 26:
                    // Sixteen component dependencies and no handle. leaveClassUseCaseProvider
                    // appears here and in the class room, lobby, main and playback cases.
                    return (T) new com.brilaro.student.viewmodel.TablesViewModel(component.sessionDataRepositoryProvider.get(), component.tableCacheProvider.get(), component.seatingTablesReposProvider.get(), component.currentUserTableUseCaseProvider.get(), component.usersInRoomRepositoryProvider.get(), component.changeTableUseCaseProvider.get(), component.userAvatarUseCaseProvider.get(), component.superTaFlowProviderProvider.get(), component.flagHolderProvider.get(), component.tableSnapshotUseCaseProvider.get(), component.engagementSenderProvider.get(), component.coInstructorsFlowProviderProvider.get(), component.errorRepositoryProvider.get(), component.leaveClassUseCaseProvider.get(), component.participantDataRepositoryProvider.get(), component.waitingRoomRepositoryProvider.get());
                case 27:
                    // Case 27 is built from the timer repository alone. It matches the last id
                    // assigned in the factory constructor.
                    return (T) new com.brilaro.student.viewmodel.TimerViewModel(component.timerRepositoryProvider.get());
                default:
                    // Reached only for an id outside 0 to 27. The factory constructor never
                    // assigns one, so a hit means a provider was created with an id that has no
                    // case. The AssertionError carries the offending id.
                    throw new AssertionError(id);
            }
        }
    }
}
