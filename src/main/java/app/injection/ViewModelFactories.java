package app.injection;

import android.content.Context;

import androidx.datastore.preferences.protobuf.n1_2;
import androidx.lifecycle.SavedStateHandle;

import media.ContentDownloader;
import media.VideoClipStateSource;

import domain.ClassRatingRepository;
import domain.ParticipantTablesRepository;
import domain.ParticipantsSettings;
import domain.RaisedHandRepository;
import domain.ScreenShareSettings;
import app.members.participants.UserNamesDependencies;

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

import app.chat4.AskQuestionUseCase;
import chat.ChatParticipantsUseCase;
import chat.ChatRepository;
import app.chat4.ChatUseCaseDependencies;
import app.chat4.DownloadFileUseCase;
import chat.PlaybackChatRepository;
import chat.QaEventsRepository;
import chat.QaState;
import chat.QuestionsCountUseCase;
import app.chat4.SendAnswerUseCase;
import app.chat4.UnreadCountUseCase;

import playback.PlaybackSessionRepository;

import screens.PlaybackPagesDeps;

import session.SessionController;
import session.SessionEvents;
import session.SessionStateRepository;

import mn.Dispatchers;

import realtime.SocketClient;

import data.ClassesRepository;
import data.PlaybackRepository;

// Holds one provider per view model, keyed by the view model's class name.
public final class ViewModelFactories extends ViewModelFactoryBase {
    public final AppComponent appComponent;
    public final SavedStateHandle savedStateHandle;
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
     * Every provider receives the same appComponent that is stored in this object, so inside
     * SwitchingProvider.get() "component" and "factories.appComponent" always refer to one
     * instance; the local names "sharedComponent" and "secondComponent" are only aliases for it.
     */
    public ViewModelFactories(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // The integer passed to each provider selects its case in SwitchingProvider.get(). The
        // numbers 0 to 27 must stay unique and in step with the switch. Reusing a number makes two
        // fields build the same view model, and a number with no case throws AssertionError the
        // first time get() is called.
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
        timerViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);
    }

    /**
     * Builds a new DownloadFileUseCase on each call, so every view model that calls this gets its
     * own instance. dispatcherProvider() is passed twice because the constructor takes two
     * dispatcher parameters; check what each parameter does before reordering the arguments.
     */
    public static DownloadFileUseCase createNavigationHelper(ViewModelFactories factories) {
        AppComponent component;
        return new DownloadFileUseCase((component = factories.appComponent).downloadRepositoryProvider.get(),
                component.classesRepositoryProvider.get(), component.dispatcherProvider(),
                component.backgroundExecutor(), component.dispatcherProvider());
    }

    /**
     * Maps each view model's fully qualified class name to its provider. These keys are plain
     * strings, so the compiler does not check them. If a view model is renamed or moved to another
     * package and its string here is not changed, lookups by its class name no longer find the
     * provider.
     */
    @Override
    public final com.google.common.collect.k_2 getViewModelKeys() {
        // 28 must equal the number of entries added below and the number of provider fields. If it
        // is too small, the builder has to grow while adding entries. If it is too large, space is
        // reserved for entries that are never added.
        jg.CollectPreconditions.checkNonnegative(28, "expectedSize");
        // Entries are added in alphabetical order by simple class name, which matches the provider
        // numbering. Keep new entries in this order so the map, the fields and the switch cases
        // are easy to compare.
        com.google.common.collect.f_2.a_2 builder = new com.google.common.collect.f_2.a_2<>(28);
        builder.b("com.brilaro.student.screens.conference.AudioSettingsViewModel", audioSettingsViewModelProvider);
        builder.b("com.brilaro.student.screens.background.BackgroundSelectViewModel", backgroundSelectViewModelProvider);
        builder.b("com.brilaro.student.screens.main.ChatNotificationsViewModel", chatNotificationsViewModelProvider);
        builder.b("com.brilaro.student.screens.chat.ChatViewModel", chatViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.ClassInfoViewModel", classInfoViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.ClassReviewViewModel", classReviewViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.ClassRoomViewModel", classRoomViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.ConnectionStatusViewModel", connectionStatusViewModelProvider);
        builder.b("com.brilaro.student.screens.dashboard.DashboardMenuViewModel", dashboardMenuViewModelProvider);
        builder.b("com.brilaro.student.screens.dashboard.DashboardViewModel", dashboardViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.EditUsernameViewModel", editUsernameViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.InstructorRequestViewModel", instructorRequestViewModelProvider);
        builder.b("com.brilaro.student.screens.lobby.LobbyViewModel", lobbyViewModelProvider);
        builder.b("com.brilaro.student.screens.main.MainViewModel", mainViewModelProvider);
        builder.b("com.brilaro.student.screens.material.ModulesListViewModel", modulesListViewModelProvider);
        builder.b("com.brilaro.student.screens.notes.NotesViewModel", notesViewModelProvider);
        builder.b("com.brilaro.student.screens.playback.PlaybackInfoViewModel", playbackInfoViewModelProvider);
        builder.b("com.brilaro.student.screens.playback.PlaybackViewModel", playbackViewModelProvider);
        builder.b("com.brilaro.student.screens.lobby.PublicPlaybackRoomsViewModel", publicPlaybackRoomsViewModelProvider);
        builder.b("com.brilaro.student.screens.qa.QAViewModel", qaViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.ReactionsViewModel", reactionsViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.RecordingViewModel", recordingViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.SettingsViewModel", settingsViewModelProvider);
        builder.b("com.brilaro.student.screens.login.SetupViewModel", setupViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.BelraTraViewModel", belraTraViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.SharedMiroViewModel", sharedMiroViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.TablesViewModel", tablesViewModelProvider);
        builder.b("com.brilaro.student.viewmodel.TimerViewModel", timerViewModelProvider);
        // Builds the map once for each call to this method. The map holds the provider objects,
        // not view models, so no view model is created until a provider's get() is called.
        return builder.a();
    }

    /**
     * Returns the same static k_2.p instance on every call. None of the 28 view models above is
     * registered through this method.
     */
    @Override
    public final com.google.common.collect.k_2 getAssistedViewModelKeys() {
        return com.google.common.collect.k_2.p;
    }

    /**
     * Builds a new ParseClassUrlUseCase on each call. It is called in several cases, such as 9,
     * 12, 13 and 23, so the view models built there do not share one instance. In case 9 the use
     * case is even called twice, once for RemoteClassesListUseCase and once for
     * DashboardViewModel.
     */
    public final session.connect.ParseClassUrlUseCase createSettingsStore() {
        return new session.connect.ParseClassUrlUseCase(appComponent.classesRepositoryProvider.get());
    }

    /**
     * Builds a new DataLoader, with a new VeldaTroObserver, on each call. Cases 6 and 17 each get
     * their own loader.
     */
    public final pages.DataLoader createDataLoader() {
        AppComponent component;
        return new pages.DataLoader((component = appComponent).timerRepositoryProvider.get(),
                new observers.VeldaTroObserver(component.veldaTroStateRepositoryProvider.get()),
                component.contentCacheProvider.get());
    }

    // Builds the view model that matches the index this provider was created with.
    public static final class SwitchingProvider<T> implements inject.Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelFactories viewModelFactories;
        /**
         * Fixed when the provider is built and never changed afterwards, so a given provider
         * always builds the same view model type.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ViewModelFactories viewModelFactories, int id) {
            this.appComponent = appComponent;
            this.viewModelFactories = viewModelFactories;
            this.id = id;
        }

        /**
         * The (T) casts are unchecked. A wrong id or a wrong generic type at the call site only
         * fails later, with a ClassCastException at the point where the result is used.
         */
        @Override
        public final T get() {
            ViewModelFactories factories = viewModelFactories;
            AppComponent component = appComponent;
            int id = this.id;
            switch (id) {
                case 0:
                    {
                        audio.AudioDeviceRepository audioDeviceRepository = component.audioDeviceRepositoryProvider.get();
                        prefs.AudioPreferences audioPreferences = component.audioPreferencesProvider.get();
                        return (T) new AudioSettingsViewModel(audioDeviceRepository, audioPreferences);
                    }
                case 1:
                    {
                        imaging.BackgroundImageProcessor backgroundImageProcessor = component.backgroundImageProcessorProvider.get();
                        chromakey.BackgroundImagesRepository backgroundImagesRepository = component.backgroundImagesRepositoryProvider.get();
                        chromakey.ChromaKeySettingsRepository chromaKeySettingsRepository = component.chromaKeySettingsRepositoryProvider.get();
                        // Both names point at the same AppComponent, so this call goes through the
                        // same provider that "component" would use.
                        app.chromakey.ChromaKeyConfigRepository chromaKeyConfigRepository = factories.appComponent.chromaKeyConfigRepositoryProvider.get();
                        wrappers.ValueWrapper configWrapper = new wrappers.ValueWrapper(chromaKeyConfigRepository);
                        tracking.AnalyticsTracker analyticsTracker = component.analyticsTracker();
                        return (T) new BackgroundSelectViewModel(backgroundImageProcessor, backgroundImagesRepository,
                                chromaKeySettingsRepository, configWrapper, analyticsTracker);
                    }
                case 2:
                    // A new AppPreferences is constructed directly here and is not taken from
                    // AppComponent. Each ChatNotificationsViewModel therefore gets its own
                    // AppPreferences instance.
                    return (T) new ChatNotificationsViewModel(component.chatNotificationsRepositoryProvider.get(),
                            component.userSessionRepositoryProvider.get(), new app.storage.AppPreferences());
                case 3:
                    {
                        // The one SavedStateHandle held by this factories object. Every view model
                        // that takes a SavedStateHandle (cases 3, 12, 13, 16, 17 and 18) receives
                        // this same handle.
                        SavedStateHandle savedState = factories.savedStateHandle;
                        SocketClient socketClient = component.socketClientProvider.get();
                        ChatRepository chatRepository = component.chatRepositoryProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        // chatMessagesRepositoryProvider.get() is called six times in this case,
                        // once for each wrapper or use case. Whether they all get one repository
                        // or separate ones depends on how that provider is scoped.
                        messaging.ChatMessagesRepository chatMessagesRepository = sharedComponent.chatMessagesRepositoryProvider.get();
                        adapters.RepositoryWrapper messagesWrapper = new adapters.RepositoryWrapper(chatMessagesRepository);
                        messaging.ChatMessagesRepository contextMessagesRepository = sharedComponent.chatMessagesRepositoryProvider.get();
                        app.chat4.ChatContext chatContext = new app.chat4.ChatContext(contextMessagesRepository);
                        account.UserRepository userRepository = component.userRepositoryProvider.get();
                        messaging.ChatMessagesRepository summaryMessagesRepository = sharedComponent.chatMessagesRepositoryProvider.get();
                        session.SessionRepository sessionRepository = sharedComponent.sessionRepository();
                        common.DispatcherProvider dispatcherProvider = sharedComponent.dispatcherProvider();
                        roster.RosterRepository rosterRepository = sharedComponent.rosterRepository();
                        seating.SeatingRepository seatingRepository = sharedComponent.seatingRepository();
                        chatdata.ChatDataSource chatDataSource = new chatdata.ChatDataSource(rosterRepository, seatingRepository);
                        seating.SeatingStateSource seatingStateSource = sharedComponent.seatingStateSource();
                        account.UserRepository dependenciesUserRepository = sharedComponent.userRepositoryProvider.get();
                        ChatUseCaseDependencies chatUseCaseDependencies = new ChatUseCaseDependencies(chatDataSource,
                                seatingStateSource, dependenciesUserRepository);
                        rooms.RoomRepository roomRepository = sharedComponent.roomRepository();
                        app.chat4.ChatSummaryUseCase chatSummaryUseCase = new app.chat4.ChatSummaryUseCase(summaryMessagesRepository,
                                sessionRepository, dispatcherProvider, chatUseCaseDependencies, roomRepository);
                        roster.RosterRepository participantsRosterRepository = sharedComponent.rosterRepository();
                        messaging.ChatMessagesRepository participantsMessagesRepository = sharedComponent.chatMessagesRepositoryProvider.get();
                        SessionStateRepository sessionStateRepository = sharedComponent.sessionStateRepository();
                        session.SessionParticipantsRepository sessionParticipantsRepository = sharedComponent.sessionParticipantsRepository();
                        account.UserRepository participantsUserRepository = sharedComponent.userRepositoryProvider.get();
                        sockets.SocketEventsRepository socketEventsRepository = sharedComponent.socketEventsRepositoryProvider.get();
                        app.participants2.ParticipantRepositoryHolder participantRepositoryHolder = new app.participants2.ParticipantRepositoryHolder(socketEventsRepository);
                        config.ConfigRepository configRepository = sharedComponent.configRepositoryProvider.get();
                        app.participants.StudentsInRoomFlowProvider studentsInRoomFlowProvider = new app.participants.StudentsInRoomFlowProvider(
                                participantRepositoryHolder, configRepository);
                        events.EventBus eventBus = sharedComponent.eventBusProvider.get();
                        roster.RosterFilter rosterFilter = sharedComponent.rosterFilter();
                        common.DispatcherProvider participantsDispatcher = sharedComponent.dispatcherProvider();
                        ChatParticipantsUseCase chatParticipantsUseCase = new ChatParticipantsUseCase(participantsRosterRepository,
                                participantsMessagesRepository, sessionStateRepository, sessionParticipantsRepository,
                                participantsUserRepository, studentsInRoomFlowProvider, eventBus, rosterFilter,
                                participantsDispatcher);
                        messaging.ChatMessagesRepository wrappedMessagesRepository = sharedComponent.chatMessagesRepositoryProvider.get();
                        wrappers.ValueWrapper messagesValueWrapper = new wrappers.ValueWrapper(wrappedMessagesRepository);
                        messaging.ChatMessagesRepository heldMessagesRepository = sharedComponent.chatMessagesRepositoryProvider.get();
                        app.playback.ValueHolder messagesValueHolder = new app.playback.ValueHolder(heldMessagesRepository);
                        // Builds a fresh DownloadFileUseCase just for this ChatViewModel.
                        DownloadFileUseCase downloadFileUseCase = ViewModelFactories.createNavigationHelper(factories);
                        events.EventBus chatEventBus = component.eventBusProvider.get();
                        common.DispatcherProvider chatDispatcher = component.dispatcherProvider();
                        SessionStateRepository chatSessionStateRepository = component.sessionStateRepository();
                        participants.ParticipantsRepository participantsRepository = component.participantsRepositoryProvider.get();
                        rooms.RoomRepository chatRoomRepository = component.roomRepository();
                        participants.ParticipantsApi participantsApi = sharedComponent.participantsApiProvider.get();
                        sockets.SocketConnection socketConnection = sharedComponent.socketConnectionProvider.get();
                        UserNamesDependencies userNamesDependencies = new UserNamesDependencies(participantsApi, socketConnection);
                        tracking.AnalyticsTracker analyticsTracker = component.analyticsTracker();
                        participants.ParticipantEventsRepository participantEventsRepository = component.participantEventsRepositoryProvider.get();
                        logging.Logger logger = component.loggerProvider.get();
                        // The arguments are passed by position. Several arguments share a type
                        // (the wrappers, the holders and the repositories), so swapping two of
                        // them still compiles. Keep this order matched to the ChatViewModel
                        // constructor.
                        return (T) new ChatViewModel(savedState, socketClient, chatRepository, messagesWrapper, chatContext,
                                userRepository, chatSummaryUseCase, chatParticipantsUseCase, messagesValueWrapper,
                                messagesValueHolder, downloadFileUseCase, chatEventBus, chatDispatcher,
                                chatSessionStateRepository, participantsRepository, chatRoomRepository,
                                userNamesDependencies, analyticsTracker, participantEventsRepository, logger);
                    }
                case 4:
                    {
                        participants.ParticipantsRepository participantsRepository = component.participantsRepositoryProvider.get();
                        rooms.RoomRepository roomRepository = component.roomRepository();
                        common.DispatcherProvider dispatcherProvider = component.dispatcherProvider();
                        AppComponent sharedComponent = factories.appComponent;
                        sockets.SocketEventsRepository socketEventsRepository = sharedComponent.socketEventsRepositoryProvider.get();
                        // A new ParticipantRepositoryHolder and a new StudentsInRoomFlowProvider
                        // are built here, separate from the ones case 3 builds for ChatViewModel.
                        app.participants2.ParticipantRepositoryHolder participantRepositoryHolder = new app.participants2.ParticipantRepositoryHolder(socketEventsRepository);
                        config.ConfigRepository configRepository = sharedComponent.configRepositoryProvider.get();
                        app.participants.StudentsInRoomFlowProvider studentsInRoomFlowProvider = new app.participants.StudentsInRoomFlowProvider(
                                participantRepositoryHolder, configRepository);
                        AppComponent secondComponent = factories.appComponent;
                        session.SessionParticipantsRepository sessionParticipantsRepository = secondComponent.sessionParticipantsRepository();
                        roster.RosterRepository rosterRepository = secondComponent.rosterRepository();
                        roster.ClassInfoConfigUseCase classInfoConfigUseCase = new roster.ClassInfoConfigUseCase(
                                studentsInRoomFlowProvider, sessionParticipantsRepository, rosterRepository);
                        return (T) new ClassInfoViewModel(participantsRepository, roomRepository, dispatcherProvider,
                                classInfoConfigUseCase);
                    }
                case 5:
                    {
                        AppComponent sharedComponent = factories.appComponent;
                        ClassesRepository classesRepository = sharedComponent.classesRepositoryProvider.get();
                        common.DispatcherProvider dispatcherProvider = sharedComponent.dispatcherProvider();
                        exit.review.MeetingReviewUseCase meetingReviewUseCase = new exit.review.MeetingReviewUseCase(classesRepository,
                                dispatcherProvider);
                        AppComponent secondComponent = factories.appComponent;
                        reviews.ReviewRequestRepository reviewRequestRepository = secondComponent.reviewRequestRepositoryProvider.get();
                        ClassRatingRepository classRatingRepository = secondComponent.classRatingRepository();
                        holders.UserContext userContext = secondComponent.userContext();
                        account.UserRepository userRepository = secondComponent.userRepositoryProvider.get();
                        common.DispatcherProvider ratingDispatcher = secondComponent.dispatcherProvider();
                        exit.review.SendClassRatingUseCase sendClassRatingUseCase = new exit.review.SendClassRatingUseCase(
                                reviewRequestRepository, classRatingRepository, userContext, userRepository, ratingDispatcher);
                        return (T) new ClassReviewViewModel(meetingReviewUseCase, sendClassRatingUseCase);
                    }
                case 6:
                    {
                        conference.ConferenceRepository conferenceRepository = component.conferenceRepositoryProvider.get();
                        // sessionController, sessionInfoRepository, contentDownloader,
                        // lobbyPermissionState, loginNavigator and playbackModulesRepository are
                        // reached through static AppComponent methods that take the component as
                        // an argument, rather than through provider fields.
                        SessionController sessionController = AppComponent.sessionController(component);
                        SessionEvents sessionEvents = component.sessionEventsProvider.get();
                        participants.ParticipantsState participantsState = component.participantsStateProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        quickpolls.VeldaTroStateRepository veldaTroStateRepository = sharedComponent.veldaTroStateRepositoryProvider.get();
                        tracking.AnalyticsTracker trackingAnalytics = sharedComponent.analyticsTracker();
                        usecases.VeldaTroTrackingUseCase veldaTroTrackingUseCase = new usecases.VeldaTroTrackingUseCase(
                                veldaTroStateRepository, trackingAnalytics);
                        logging.Logger logger = component.loggerProvider.get();
                        navigation.NavigationRepository navigationRepository = component.navigationRepositoryProvider.get();
                        AppComponent secondComponent = factories.appComponent;
                        messaging.ChatMessagesRepository chatMessagesRepository = secondComponent.chatMessagesRepositoryProvider.get();
                        session.SessionRepository sessionRepository = secondComponent.sessionRepository();
                        UnreadCountUseCase unreadCountUseCase = new UnreadCountUseCase(chatMessagesRepository, sessionRepository);
                        session.SessionInfoRepository sessionInfoRepository = AppComponent.sessionInfoRepository(component);
                        ParticipantTablesRepository participantTablesRepository = component.participantTablesRepository();
                        pages.ClassWideContentPageDeps classWideContentPageDeps = secondComponent.classWideContentPageDepsProvider.get();
                        sharing.ScreenShareRepository screenShareRepository = secondComponent.screenShareRepositoryProvider.get();
                        ScreenShareSettings screenShareSettings = secondComponent.screenShareSettings();
                        app.pages.content.ScreenShareAnnotationDeps screenShareAnnotationDeps = new app.pages.content.ScreenShareAnnotationDeps(
                                screenShareRepository, screenShareSettings);
                        clip.repository.VideoClipRepository videoClipRepository = secondComponent.videoClipRepositoryProvider.get();
                        app.doc.repository.BelraTraRepository belraTraRepository = secondComponent.belraTraRepositoryProvider.get();
                        app.pages.content.BelraTraPageDeps belraTraPageDeps = new app.pages.content.BelraTraPageDeps(belraTraRepository);
                        // Builds a new DataLoader for this view model; it is not shared with
                        // PlaybackViewModel.
                        pages.DataLoader dataLoader = factories.createDataLoader();
                        docs.MiroRepository miroRepository = secondComponent.miroRepositoryProvider.get();
                        pages.MiroPageDeps miroPageDeps = new pages.MiroPageDeps(miroRepository);
                        clips.VideoClipPlayerRepository videoClipPlayerRepository = secondComponent.videoClipPlayerRepositoryProvider.get();
                        support.MediaStateHolder mediaStateHolder = secondComponent.mediaStateHolderProvider.get();
                        clips.VideoClipPlayerRepository stateVideoClipPlayerRepository = secondComponent.videoClipPlayerRepositoryProvider.get();
                        ContentDownloader contentDownloader = AppComponent.contentDownloader(secondComponent);
                        VideoClipStateSource videoClipStateSource = new VideoClipStateSource(mediaStateHolder,
                                stateVideoClipPlayerRepository, contentDownloader);
                        config.ConfigRepository configRepository = secondComponent.configRepositoryProvider.get();
                        app.pages.content.VideoClipContentPageDeps videoClipContentPageDeps = new app.pages.content.VideoClipContentPageDeps(
                                videoClipPlayerRepository, videoClipStateSource, configRepository);
                        media.StudentsRepository studentsRepository = secondComponent.studentsRepository();
                        app.pages.content.StudentsContentPageDeps studentsContentPageDeps = new app.pages.content.StudentsContentPageDeps(studentsRepository);
                        ParticipantsSettings participantsSettings = secondComponent.participantsSettings();
                        pages.ParticipantsSettingsPageDeps participantsSettingsPageDeps = new pages.ParticipantsSettingsPageDeps(
                                participantsSettings);
                        app.polls.PollsRepository pollsRepository = secondComponent.pollsRepositoryProvider.get();
                        participants.ParticipantsRepository participantsRepository = secondComponent.participantsRepositoryProvider.get();
                        com.google.gson.internal.b_2 pollParticipants = new com.google.gson.internal.b_2(pollsRepository,
                                participantsRepository);
                        sharing.WhiteboardSession whiteboardSession = secondComponent.whiteboardSessionProvider.get();
                        app.pages.content.WhiteboardDeps whiteboardDeps = new app.pages.content.WhiteboardDeps(whiteboardSession);
                        ParticipantTablesRepository tablesRepository = secondComponent.participantTablesRepository();
                        pages.ParticipantTablesPageDeps participantTablesPageDeps = new pages.ParticipantTablesPageDeps(tablesRepository);
                        app.polls.VeldaTroRepository veldaTroRepository = secondComponent.veldaTroRepositoryProvider.get();
                        app.poll.VeldaTroUseCase veldaTroUseCase = new app.poll.VeldaTroUseCase(veldaTroRepository);
                        pages.VeldaTroPageDeps veldaTroPageDeps = new pages.VeldaTroPageDeps(veldaTroUseCase);
                        // The thirteen page-dependency arguments are passed by position. Their
                        // order must match the ScreensStateProvider constructor.
                        app.contentpages.ScreensStateProvider screensStateProvider = new app.contentpages.ScreensStateProvider(
                                classWideContentPageDeps, screenShareAnnotationDeps, videoClipRepository, belraTraPageDeps,
                                dataLoader, miroPageDeps, videoClipContentPageDeps, studentsContentPageDeps,
                                participantsSettingsPageDeps, pollParticipants, whiteboardDeps, participantTablesPageDeps,
                                veldaTroPageDeps);
                        clip.repository.VideoClipRepository sessionVideoClipRepository = secondComponent.videoClipRepositoryProvider.get();
                        session.VideoClipSessionUseCase videoClipSessionUseCase = new session.VideoClipSessionUseCase(
                                sessionVideoClipRepository);
                        events.EventBus eventBus = component.eventBusProvider.get();
                        navigation.DeepLinkRepository deepLinkRepository = component.deepLinkRepositoryProvider.get();
                        DownloadFileUseCase downloadFileUseCase = ViewModelFactories.createNavigationHelper(factories);
                        auth.AuthRepository authRepository = secondComponent.authRepositoryProvider.get();
                        common.DispatcherProvider leaveDispatcher = secondComponent.dispatcherProvider();
                        conference.usecases.LeaveClassUseCase leaveClassUseCase = new conference.usecases.LeaveClassUseCase(authRepository, leaveDispatcher);
                        captions.CaptionsRepository captionsRepository = secondComponent.captionsRepositoryProvider.get();
                        app.captions.CaptionsUseCase captionsUseCase = new app.captions.CaptionsUseCase(captionsRepository);
                        connection.ConnectionStateRepository connectionStateRepository = component.connectionStateRepositoryProvider.get();
                        RaisedHandRepository welviMexRepository = secondComponent.welviMexRepository();
                        session.SessionRepository welviMexSessionRepository = secondComponent.sessionRepository();
                        // The pair is filled in through its fields after it is constructed. Both
                        // fields are set before the pair is passed on, so ClassRoomViewModel never
                        // receives a half-filled pair.
                        support.DependencyPair welviMexPair = new support.DependencyPair();
                        welviMexPair.first = welviMexRepository;
                        welviMexPair.second = welviMexSessionRepository;
                        common.DispatcherProvider dispatcherProvider = component.dispatcherProvider();
                        events.EventsRepository eventsRepository = component.eventsRepositoryProvider.get();
                        events.EventStream eventStream = component.eventStreamProvider.get();
                        recording.RecordingRepository recordingRepository = secondComponent.recordingRepositoryProvider.get();
                        // A new RecordingStatusUseCase is built here from the recording
                        // repository. Cases 9, 12, 18 and 23 instead take one from
                        // recordingStatusUseCase().
                        common.RecordingStatusUseCase recordingStatusUseCase = new common.RecordingStatusUseCase(recordingRepository);
                        support.AudioFocusManager audioFocusManager = secondComponent.audioFocusManagerProvider.get();
                        app.audio.AudioFocusUseCase audioFocusUseCase = new app.audio.AudioFocusUseCase(audioFocusManager);
                        app.chat3.QaRepository qaRepository = secondComponent.qaRepositoryProvider.get();
                        QuestionsCountUseCase questionsCountUseCase = new QuestionsCountUseCase(qaRepository);
                        session.SessionInfoRepository navigationSessionInfoRepository = AppComponent.sessionInfoRepository(secondComponent);
                        events.EventBus navigationEventBus = secondComponent.eventBusProvider.get();
                        navigation.SessionNavigationUseCase sessionNavigationUseCase = new navigation.SessionNavigationUseCase(
                                navigationSessionInfoRepository, navigationEventBus);
                        app.timer3.TimerRepository timerRepository = component.timerRepositoryProvider.get();
                        network.NetworkMonitor networkMonitor = component.networkMonitorProvider.get();
                        app.polls.VeldaTroRepository answerVeldaTroRepository = secondComponent.veldaTroRepositoryProvider.get();
                        app.poll.VeldaTroAnswerUseCase veldaTroAnswerUseCase = new app.poll.VeldaTroAnswerUseCase(
                                answerVeldaTroRepository);
                        events.EventScheduler eventScheduler = secondComponent.eventSchedulerProvider.get();
                        scheduling.ScheduledEventsUseCase scheduledEventsUseCase = new scheduling.ScheduledEventsUseCase(eventScheduler);
                        app.timer3.TimerRepository timerUseCaseRepository = secondComponent.timerRepositoryProvider.get();
                        storage.LocalStorage localStorage = secondComponent.localStorageProvider.get();
                        common.DispatcherProvider timerDispatcher = secondComponent.dispatcherProvider();
                        threading.BackgroundExecutor backgroundExecutor = secondComponent.backgroundExecutor();
                        // The timer state store and use case are built fresh for each
                        // ClassRoomViewModel. Only the repositories and the executor they wrap
                        // come from the component.
                        timing.TimerStateStore timerStateStore = new timing.TimerStateStore(localStorage, timerDispatcher,
                                backgroundExecutor);
                        timing.TimerUseCase timerUseCase = new timing.TimerUseCase(timerUseCaseRepository, timerStateStore);
                        // A 31-argument constructor with positional arguments. Several dispatcher,
                        // event and repository arguments have related types, so reordering them
                        // can compile and still wire the wrong object. Keep this order matched to
                        // the ClassRoomViewModel constructor.
                        return (T) new ClassRoomViewModel(conferenceRepository, sessionController, sessionEvents,
                                participantsState, veldaTroTrackingUseCase, logger, navigationRepository, unreadCountUseCase,
                                sessionInfoRepository, participantTablesRepository, screensStateProvider,
                                videoClipSessionUseCase, eventBus, deepLinkRepository, downloadFileUseCase, leaveClassUseCase,
                                captionsUseCase, connectionStateRepository, welviMexPair, dispatcherProvider,
                                eventsRepository, eventStream, recordingStatusUseCase, audioFocusUseCase,
                                questionsCountUseCase, sessionNavigationUseCase, timerRepository, networkMonitor,
                                veldaTroAnswerUseCase, scheduledEventsUseCase, timerUseCase);
                    }
                case 7:
                    {
                        connection.ConnectionMonitor connectionMonitor = component.connectionMonitorProvider.get();
                        common.DispatcherProvider dispatcherProvider = component.dispatcherProvider();
                        return (T) new ConnectionStatusViewModel(connectionMonitor, dispatcherProvider);
                    }
                case 8:
                    {
                        navigation.MenuRepository menuRepository = component.menuRepositoryProvider.get();
                        // Each DashboardMenuViewModel gets a new coroutine scope built on
                        // Dispatchers.b. This scope is not tied to the view model's own lifecycle
                        // scope.
                        rn.ContextScope coroutineScope = mn.CoroutineScopeKt.a(Dispatchers.b);
                        return (T) new DashboardMenuViewModel(menuRepository, coroutineScope);
                    }
                case 9:
                    {
                        auth.ClassesListRepository classesListRepository = component.classesListRepositoryProvider.get();
                        account.UserRepository userRepository = component.userRepositoryProvider.get();
                        events.AppEvents appEvents = component.appEventsProvider.get();
                        dashboard.DashboardRepository dashboardRepository = component.dashboardRepositoryProvider.get();
                        session.connect.ParseClassUrlUseCase parseClassUrlUseCase = factories.createSettingsStore();
                        AppComponent sharedComponent = factories.appComponent;
                        events.EventScheduler eventScheduler = sharedComponent.eventSchedulerProvider.get();
                        common.RecordingStatusUseCase recordingStatusUseCase = sharedComponent.recordingStatusUseCase();
                        app.auth.RemoteClassesListUseCase remoteClassesListUseCase = new app.auth.RemoteClassesListUseCase(
                                parseClassUrlUseCase, eventScheduler, recordingStatusUseCase);
                        // Unlike recordingStatusUseCase above, this one is taken directly from
                        // "component". Both calls reach the same AppComponent.
                        common.RecordingStatusUseCase dashboardRecordingStatus = component.recordingStatusUseCase();
                        session.connect.ParseClassUrlUseCase dashboardParseClassUrl = factories.createSettingsStore();
                        return (T) new DashboardViewModel(classesListRepository, userRepository, appEvents,
                                dashboardRepository, remoteClassesListUseCase, dashboardRecordingStatus,
                                dashboardParseClassUrl);
                    }
                case 10:
                    {
                        SessionStateRepository sessionStateRepository = component.sessionStateRepository();
                        account.UserRepository userRepository = component.userRepositoryProvider.get();
                        auth.UserNameRepository userNameRepository = component.userNameRepositoryProvider.get();
                        return (T) new EditUsernameViewModel(sessionStateRepository, userRepository, userNameRepository);
                    }
                case 11:
                    {
                        requests.InstructorRequestRepository instructorRequestRepository = component.instructorRequestRepositoryProvider.get();
                        return (T) new InstructorRequestViewModel(instructorRequestRepository);
                    }
                case 12:
                    {
                        SavedStateHandle savedState = factories.savedStateHandle;
                        lobby.LobbyRepository lobbyRepository = component.lobbyRepositoryProvider.get();
                        navigation.NavigationRepository navigationRepository = component.navigationRepositoryProvider.get();
                        navigation.LobbyNavigator lobbyNavigator = component.lobbyNavigator();
                        SessionStateRepository sessionStateRepository = component.sessionStateRepository();
                        // A new n1_2 is constructed for each LobbyViewModel and is not taken from
                        // AppComponent.
                        n1_2 lobbyOptions = new n1_2();
                        network.NetworkMonitor networkMonitor = component.networkMonitorProvider.get();
                        account.UserRepository userRepository = component.userRepositoryProvider.get();
                        dashboard.DashboardRepository dashboardRepository = component.dashboardRepositoryProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        Context context = sharedComponent.applicationContextModule.context;
                        // Fails at this point if the application context is null, before
                        // ZendaNexInitializer is built, rather than later inside the initializer.
                        jk.Preconditions.checkNotNullFromProvides(context);
                        device.DeviceInfo deviceInfo = sharedComponent.deviceInfo();
                        app.debugui.ZendaNexInitializer zendaNexInitializer = new app.debugui.ZendaNexInitializer(context, deviceInfo);
                        app.chromakey.ChromaKeyConfigRepository chromaKeyConfigRepository = sharedComponent.chromaKeyConfigRepositoryProvider.get();
                        wrappers.ValueWrapper configWrapper = new wrappers.ValueWrapper(chromaKeyConfigRepository);
                        ClassesRepository classesRepository = sharedComponent.classesRepositoryProvider.get();
                        common.RecordingStatusUseCase recordingStatusUseCase = sharedComponent.recordingStatusUseCase();
                        user.UserSessionRepository userSessionRepository = sharedComponent.userSessionRepositoryProvider.get();
                        // This is the same wiring as case 18, so the lobby and the public playback
                        // rooms screen build their PublicPlaybackRoomsUseCase the same way but
                        // each gets its own instance.
                        conference.usecases.PublicPlaybackRoomsUseCase publicPlaybackRoomsUseCase = new conference.usecases.PublicPlaybackRoomsUseCase(
                                classesRepository, recordingStatusUseCase, userSessionRepository);
                        auth.SessionTokenRepository sessionTokenRepository = sharedComponent.sessionTokenRepository();
                        common.RecordingStatusUseCase tokenRecordingStatus = sharedComponent.recordingStatusUseCase();
                        session.connect.ParseClassUrlUseCase parseClassUrlUseCase = factories.createSettingsStore();
                        conference.usecases.JoinClassTokenUseCase joinClassTokenUseCase = new conference.usecases.JoinClassTokenUseCase(
                                sessionTokenRepository, tokenRecordingStatus, parseClassUrlUseCase);
                        app.lobby.LobbyPermissionState lobbyPermissionState = AppComponent.lobbyPermissionState(component);
                        return (T) new LobbyViewModel(savedState, lobbyRepository, navigationRepository, lobbyNavigator,
                                sessionStateRepository, lobbyOptions, networkMonitor, userRepository, dashboardRepository,
                                zendaNexInitializer, configWrapper, publicPlaybackRoomsUseCase, joinClassTokenUseCase,
                                lobbyPermissionState);
                    }
                case 13:
                    {
                        SavedStateHandle savedState = factories.savedStateHandle;
                        navigation.MainNavigationRepository mainNavigationRepository = component.mainNavigationRepositoryProvider.get();
                        dashboard.DashboardRepository dashboardRepository = component.dashboardRepositoryProvider.get();
                        navigation.ClassLinkRepository classLinkRepository = component.classLinkRepositoryProvider.get();
                        session.connect.ParseClassUrlUseCase parseClassUrlUseCase = factories.createSettingsStore();
                        clips.VideoClipPlayerRepository videoClipPlayerRepository = component.videoClipPlayerRepositoryProvider.get();
                        updates.UpdatesRepository updatesRepository = component.updatesRepositoryProvider.get();
                        navigation.NavigationRepository navigationRepository = component.navigationRepositoryProvider.get();
                        // Another direct new AppPreferences, like in case 2.
                        app.storage.AppPreferences appPreferences = new app.storage.AppPreferences();
                        connection.ConnectionEvents connectionEvents = factories.appComponent.connectionEventsProvider.get();
                        conference.usecases.TriggerRegistrationCallback triggerRegistrationCallback = new conference.usecases.TriggerRegistrationCallback(
                                appPreferences, connectionEvents);
                        logging.Logger logger = component.loggerProvider.get();
                        return (T) new MainViewModel(savedState, mainNavigationRepository, dashboardRepository,
                                classLinkRepository, parseClassUrlUseCase, videoClipPlayerRepository, updatesRepository,
                                navigationRepository, triggerRegistrationCallback, logger);
                    }
                case 14:
                    {
                        // playbackModulesRepository() is called twice, once for the list use case
                        // and once for the holder. Whether the two results are the same object
                        // depends on that method.
                        app.playback.repository.PlaybackModulesRepository modulesRepository = AppComponent.playbackModulesRepository(factories.appComponent);
                        app.playback.PlaybackModulesListUseCase playbackModulesListUseCase = new app.playback.PlaybackModulesListUseCase(
                                modulesRepository);
                        app.playback.repository.PlaybackModulesRepository heldModulesRepository = AppComponent.playbackModulesRepository(factories.appComponent);
                        // The holder's field is set right after it is constructed and before the
                        // holder is passed to the view model.
                        playback.RepositoryHolder repositoryHolder = new playback.RepositoryHolder();
                        repositoryHolder.repository = heldModulesRepository;
                        // Gets its own coroutine scope built on Dispatchers.b, the same as case 8.
                        rn.ContextScope coroutineScope = mn.CoroutineScopeKt.a(Dispatchers.b);
                        return (T) new ModulesListViewModel(playbackModulesListUseCase, repositoryHolder, coroutineScope);
                    }
                case 15:
                    {
                        app.notes.NotesRepository notesRepository = component.notesRepositoryProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        app.notes.NotesRepository pairedNotesRepository = sharedComponent.notesRepositoryProvider.get();
                        common.DispatcherProvider dispatcherProvider = sharedComponent.dispatcherProvider();
                        // The notes pair is filled in the same way as the raised-hand pair in case
                        // 6. Both fields are set before the pair is used.
                        support.DependencyPair notesPair = new support.DependencyPair();
                        notesPair.first = pairedNotesRepository;
                        notesPair.second = dispatcherProvider;
                        SocketClient socketClient = component.socketClientProvider.get();
                        AppComponent secondComponent = factories.appComponent;
                        app.notes.NotesRepository createNotesRepository = secondComponent.notesRepositoryProvider.get();
                        common.DispatcherProvider createDispatcher = secondComponent.dispatcherProvider();
                        tracking.AnalyticsTracker createTracker = secondComponent.analyticsTracker();
                        notes.usecases.CreateNoteUseCase createNoteUseCase = new notes.usecases.CreateNoteUseCase(createNotesRepository,
                                createDispatcher, createTracker);
                        app.notes.NotesRepository deleteNotesRepository = secondComponent.notesRepositoryProvider.get();
                        common.DispatcherProvider deleteDispatcher = secondComponent.dispatcherProvider();
                        tracking.AnalyticsTracker deleteTracker = secondComponent.analyticsTracker();
                        notes.usecases.DeleteNoteUseCase deleteNoteUseCase = new notes.usecases.DeleteNoteUseCase(deleteNotesRepository,
                                deleteDispatcher, deleteTracker);
                        tracking.AnalyticsTracker analyticsTracker = component.analyticsTracker();
                        return (T) new NotesViewModel(notesRepository, notesPair, socketClient, createNoteUseCase,
                                deleteNoteUseCase, analyticsTracker);
                    }
                case 16:
                    {
                        SavedStateHandle savedState = factories.savedStateHandle;
                        PlaybackSessionRepository playbackSessionRepository = component.playbackSessionRepository();
                        recordings.RecordingInfoRepository recordingInfoRepository = component.recordingInfoRepositoryProvider.get();
                        app.playback.ValueHolder valueHolder = component.valueHolder();
                        return (T) new PlaybackInfoViewModel(savedState, playbackSessionRepository, recordingInfoRepository,
                                valueHolder);
                    }
                case 17:
                    {
                        mn.CoroutineScope applicationScope = component.applicationScopeProvider.get();
                        navigation.PlaybackNavigationRepository playbackNavigationRepository = component.playbackNavigationRepositoryProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        recordings.RecordingPlayerRepository recordingPlayerRepository = sharedComponent.recordingPlayerRepositoryProvider.get();
                        AppComponent secondComponent = factories.appComponent;
                        media.StudentsRepository studentsRepository = secondComponent.studentsRepository();
                        app.pages.content.StudentsContentPageDeps studentsContentPageDeps = new app.pages.content.StudentsContentPageDeps(studentsRepository);
                        // Builds a new DataLoader, separate from the one in case 6.
                        pages.DataLoader dataLoader = factories.createDataLoader();
                        clip.repository.VideoClipRepository videoClipRepository = sharedComponent.videoClipRepositoryProvider.get();
                        recordings.RecordingsRepository recordingsRepository = sharedComponent.recordingsRepositoryProvider.get();
                        app.polls.VeldaTroRepository veldaTroRepository = secondComponent.veldaTroRepositoryProvider.get();
                        app.poll.VeldaTroUseCase veldaTroUseCase = new app.poll.VeldaTroUseCase(veldaTroRepository);
                        quickpolls.VeldaTroStateRepository veldaTroStateRepository = sharedComponent.veldaTroStateRepositoryProvider.get();
                        playback.PlaybackVeldaTroUseCase playbackVeldaTroUseCase = new playback.PlaybackVeldaTroUseCase(
                                recordingsRepository, veldaTroUseCase, veldaTroStateRepository);
                        sharing.ScreenShareRepository screenShareRepository = secondComponent.screenShareRepositoryProvider.get();
                        ScreenShareSettings screenShareSettings = secondComponent.screenShareSettings();
                        app.pages.content.ScreenShareAnnotationDeps screenShareAnnotationDeps = new app.pages.content.ScreenShareAnnotationDeps(
                                screenShareRepository, screenShareSettings);
                        sharing.WhiteboardSession whiteboardSession = secondComponent.whiteboardSessionProvider.get();
                        app.pages.content.WhiteboardDeps whiteboardDeps = new app.pages.content.WhiteboardDeps(whiteboardSession);
                        playback.PlaybackPagesSource playbackPagesSource = sharedComponent.playbackPagesSource();
                        PlaybackPagesDeps playbackPagesDeps = new PlaybackPagesDeps(playbackPagesSource);
                        recordings.RecordingsRepository navigatorRecordingsRepository = sharedComponent.recordingsRepositoryProvider.get();
                        recordings.RecordingPlayerRepository navigatorPlayerRepository = sharedComponent.recordingPlayerRepositoryProvider.get();
                        support.MediaStateHolder mediaStateHolder = sharedComponent.mediaStateHolderProvider.get();
                        ContentDownloader contentDownloader = AppComponent.contentDownloader(sharedComponent);
                        navigation.PlaybackContentNavigator playbackContentNavigator = new navigation.PlaybackContentNavigator(
                                navigatorRecordingsRepository, navigatorPlayerRepository, mediaStateHolder, contentDownloader);
                        screens.PlaybackScreensStateProvider playbackScreensStateProvider = new screens.PlaybackScreensStateProvider(
                                recordingPlayerRepository, studentsContentPageDeps, dataLoader, videoClipRepository,
                                playbackVeldaTroUseCase, screenShareAnnotationDeps, whiteboardDeps, playbackPagesDeps,
                                playbackContentNavigator);
                        PlaybackRepository playbackRepository = secondComponent.playbackRepositoryProvider.get();
                        common.DispatcherProvider dispatcherProvider = secondComponent.dispatcherProvider();
                        // Two PlaybackStateUseCase instances are built in this case: this one goes
                        // straight to PlaybackViewModel, and openPlaybackStateUseCase below goes
                        // inside OpenPlaybackRecordingUseCase.
                        playback.PlaybackStateUseCase playbackStateUseCase = new playback.PlaybackStateUseCase(playbackRepository,
                                dispatcherProvider);
                        recordings.RecordingsRepository viewModelRecordingsRepository = component.recordingsRepositoryProvider.get();
                        SessionEvents sessionEvents = component.sessionEventsProvider.get();
                        SessionController sessionController = AppComponent.sessionController(component);
                        navigation.NavigationRepository navigationRepository = component.navigationRepositoryProvider.get();
                        navigation.NavigationRepository playbackNavigationSource = secondComponent.navigationRepositoryProvider.get();
                        PlaybackSessionRepository playbackSessionRepository = secondComponent.playbackSessionRepository();
                        navigation.PlaybackNavigationUseCase playbackNavigationUseCase = new navigation.PlaybackNavigationUseCase(
                                playbackNavigationSource, playbackSessionRepository);
                        session.SessionInfoRepository sessionInfoRepository = AppComponent.sessionInfoRepository(component);
                        recordings.PlaybackSettingsRepository playbackSettingsRepository = secondComponent.playbackSettingsRepositoryProvider.get();
                        wrappers.ValueWrapper settingsWrapper = new wrappers.ValueWrapper(playbackSettingsRepository);
                        auth.AuthRepository authRepository = secondComponent.authRepositoryProvider.get();
                        common.DispatcherProvider leaveDispatcher = secondComponent.dispatcherProvider();
                        conference.usecases.LeaveClassUseCase leaveClassUseCase = new conference.usecases.LeaveClassUseCase(authRepository, leaveDispatcher);
                        recordings.PlaybackTimelineRepository playbackTimelineRepository = component.playbackTimelineRepositoryProvider.get();
                        messaging.ChatMessagesRepository chatMessagesRepository = secondComponent.chatMessagesRepositoryProvider.get();
                        session.SessionRepository sessionRepository = secondComponent.sessionRepository();
                        UnreadCountUseCase unreadCountUseCase = new UnreadCountUseCase(chatMessagesRepository, sessionRepository);
                        player.PlayerController playerController = component.playerController();
                        app.playback.ValueHolder valueHolder = secondComponent.valueHolder();
                        player.PlayerController coordinatorPlayerController = secondComponent.playerController();
                        recordings.RecordingPlayerRepository wrappedPlayerRepository = secondComponent.recordingPlayerRepositoryProvider.get();
                        adapters.RepositoryWrapper playerRepositoryWrapper = new adapters.RepositoryWrapper(wrappedPlayerRepository);
                        recordings.RecordingInfoRepository recordingInfoRepository = secondComponent.recordingInfoRepositoryProvider.get();
                        app.playback.PlaybackCoordinator playbackCoordinator = new app.playback.PlaybackCoordinator(valueHolder,
                                coordinatorPlayerController, playerRepositoryWrapper, recordingInfoRepository);
                        clip.repository.VideoClipRepository sessionVideoClipRepository = secondComponent.videoClipRepositoryProvider.get();
                        session.VideoClipSessionUseCase videoClipSessionUseCase = new session.VideoClipSessionUseCase(
                                sessionVideoClipRepository);
                        PlaybackRepository openPlaybackRepository = secondComponent.playbackRepositoryProvider.get();
                        common.DispatcherProvider stateDispatcher = secondComponent.dispatcherProvider();
                        playback.PlaybackStateUseCase openPlaybackStateUseCase = new playback.PlaybackStateUseCase(
                                openPlaybackRepository, stateDispatcher);
                        player.PlayerController openPlayerController = secondComponent.playerController();
                        common.RecordingStatusUseCase recordingStatusUseCase = secondComponent.recordingStatusUseCase();
                        PlaybackRepository openRecordingRepository = secondComponent.playbackRepositoryProvider.get();
                        app.playback.repository.PlaybackMetaDataRepository playbackMetaDataRepository = secondComponent.playbackMetaDataRepositoryProvider.get();
                        common.DispatcherProvider fetcherDispatcher = secondComponent.dispatcherProvider();
                        app.playback.PlaybackMetaDataFetcher playbackMetaDataFetcher = new app.playback.PlaybackMetaDataFetcher(
                                playbackMetaDataRepository, fetcherDispatcher);
                        recordings.RecordingsRepository openRecordingsRepository = secondComponent.recordingsRepositoryProvider.get();
                        // A new PlaybackItemFactory is constructed for each PlaybackViewModel.
                        app.playback.parsers.PlaybackItemFactory playbackItemFactory = new app.playback.parsers.PlaybackItemFactory();
                        common.DispatcherProvider openDispatcher = secondComponent.dispatcherProvider();
                        app.playback.OpenPlaybackRecordingUseCase openPlaybackRecordingUseCase = new app.playback.OpenPlaybackRecordingUseCase(
                                openPlaybackStateUseCase, openPlayerController, recordingStatusUseCase, openRecordingRepository,
                                playbackMetaDataFetcher, openRecordingsRepository, playbackItemFactory, openDispatcher);
                        support.MediaStateHolder playbackMediaStateHolder = component.mediaStateHolderProvider.get();
                        common.DispatcherProvider playbackDispatcher = component.dispatcherProvider();
                        PlaybackChatRepository playbackChatRepository = component.playbackChatRepository();
                        quickpolls.VeldaTroStateRepository trackingVeldaTroState = secondComponent.veldaTroStateRepositoryProvider.get();
                        tracking.AnalyticsTracker analyticsTracker = secondComponent.analyticsTracker();
                        usecases.VeldaTroTrackingUseCase veldaTroTrackingUseCase = new usecases.VeldaTroTrackingUseCase(
                                trackingVeldaTroState, analyticsTracker);
                        app.chat3.QaRepository qaRepository = secondComponent.qaRepositoryProvider.get();
                        QuestionsCountUseCase questionsCountUseCase = new QuestionsCountUseCase(qaRepository);
                        recording.RecordingRepository recordingRepository = secondComponent.recordingRepositoryProvider.get();
                        // A new RecordingStatusUseCase is built here, as in case 6, instead of
                        // taking one from recordingStatusUseCase(). That method is used for
                        // recordingStatusUseCase above.
                        common.RecordingStatusUseCase playbackRecordingStatus = new common.RecordingStatusUseCase(recordingRepository);
                        events.EventStream eventStream = component.eventStreamProvider.get();
                        DownloadFileUseCase downloadFileUseCase = ViewModelFactories.createNavigationHelper(factories);
                        app.polls.VeldaTroRepository answerVeldaTroRepository = secondComponent.veldaTroRepositoryProvider.get();
                        app.poll.VeldaTroAnswerUseCase veldaTroAnswerUseCase = new app.poll.VeldaTroAnswerUseCase(
                                answerVeldaTroRepository);
                        PlaybackSessionRepository endPlaybackSessionRepository = secondComponent.playbackSessionRepository();
                        events.EventBus eventBus = secondComponent.eventBusProvider.get();
                        conference.usecases.EndPlaybackClassUseCase endPlaybackClassUseCase = new conference.usecases.EndPlaybackClassUseCase(
                                endPlaybackSessionRepository, eventBus);
                        events.EventScheduler eventScheduler = secondComponent.eventSchedulerProvider.get();
                        scheduling.ScheduledEventsUseCase scheduledEventsUseCase = new scheduling.ScheduledEventsUseCase(eventScheduler);
                        // A 29-argument constructor with positional arguments. Keep this order
                        // matched to the PlaybackViewModel constructor.
                        return (T) new PlaybackViewModel(applicationScope, playbackNavigationRepository,
                                playbackScreensStateProvider, playbackStateUseCase, viewModelRecordingsRepository,
                                sessionEvents, sessionController, navigationRepository, playbackNavigationUseCase,
                                sessionInfoRepository, settingsWrapper, leaveClassUseCase, playbackTimelineRepository,
                                unreadCountUseCase, playerController, playbackCoordinator, videoClipSessionUseCase,
                                openPlaybackRecordingUseCase, playbackMediaStateHolder, playbackDispatcher,
                                playbackChatRepository, veldaTroTrackingUseCase, questionsCountUseCase,
                                playbackRecordingStatus, eventStream, downloadFileUseCase, veldaTroAnswerUseCase,
                                endPlaybackClassUseCase, scheduledEventsUseCase);
                    }
                case 18:
                    {
                        SavedStateHandle savedState = factories.savedStateHandle;
                        AppComponent sharedComponent = factories.appComponent;
                        ClassesRepository classesRepository = sharedComponent.classesRepositoryProvider.get();
                        common.RecordingStatusUseCase recordingStatusUseCase = sharedComponent.recordingStatusUseCase();
                        user.UserSessionRepository userSessionRepository = sharedComponent.userSessionRepositoryProvider.get();
                        conference.usecases.PublicPlaybackRoomsUseCase publicPlaybackRoomsUseCase = new conference.usecases.PublicPlaybackRoomsUseCase(
                                classesRepository, recordingStatusUseCase, userSessionRepository);
                        return (T) new PublicPlaybackRoomsViewModel(savedState, publicPlaybackRoomsUseCase);
                    }
                case 19:
                    {
                        AppComponent sharedComponent = factories.appComponent;
                        app.chat3.QaRepository qaRepository = sharedComponent.qaRepositoryProvider.get();
                        SessionStateRepository sessionStateRepository = sharedComponent.sessionStateRepository();
                        sockets.SocketConnection socketConnection = sharedComponent.socketConnectionProvider.get();
                        AskQuestionUseCase askQuestionUseCase = new AskQuestionUseCase(qaRepository, sessionStateRepository,
                                socketConnection);
                        QaEventsRepository qaEventsRepository = component.qaEventsRepositoryProvider.get();
                        AppComponent secondComponent = factories.appComponent;
                        app.chat3.QaRepository answerQaRepository = secondComponent.qaRepositoryProvider.get();
                        threading.BackgroundExecutor backgroundExecutor = secondComponent.backgroundExecutor();
                        SessionStateRepository answerSessionStateRepository = secondComponent.sessionStateRepository();
                        sockets.SocketConnection answerSocketConnection = secondComponent.socketConnectionProvider.get();
                        SendAnswerUseCase sendAnswerUseCase = new SendAnswerUseCase(answerQaRepository, backgroundExecutor,
                                answerSessionStateRepository, answerSocketConnection);
                        QaState qaState = component.qaStateProvider.get();
                        app.chat3.QaRepository heldQaRepository = secondComponent.qaRepositoryProvider.get();
                        // The holder's field is set right after it is constructed, as in case 14,
                        // but here it holds a QaRepository.
                        playback.RepositoryHolder repositoryHolder = new playback.RepositoryHolder();
                        repositoryHolder.repository = heldQaRepository;
                        events.EventBus eventBus = component.eventBusProvider.get();
                        tracking.AnalyticsTracker analyticsTracker = component.analyticsTracker();
                        DownloadFileUseCase downloadFileUseCase = ViewModelFactories.createNavigationHelper(factories);
                        logging.Logger logger = component.loggerProvider.get();
                        return (T) new QAViewModel(askQuestionUseCase, qaEventsRepository, sendAnswerUseCase, qaState,
                                repositoryHolder, eventBus, analyticsTracker, downloadFileUseCase, logger);
                    }
                case 20:
                    {
                        reactions.ReactionsRepository reactionsRepository = component.reactionsRepositoryProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        account.UserRepository userRepository = sharedComponent.userRepositoryProvider.get();
                        common.DispatcherProvider dispatcherProvider = sharedComponent.dispatcherProvider();
                        tracking.AnalyticsTracker analyticsTracker = sharedComponent.analyticsTracker();
                        storage.LocalStorage localStorage = sharedComponent.localStorageProvider.get();
                        emoji.ReactionStorage reactionStorage = new emoji.ReactionStorage(localStorage);
                        app.reactions2.SendReactionUseCase sendReactionUseCase = new app.reactions2.SendReactionUseCase(userRepository,
                                dispatcherProvider, analyticsTracker, reactionStorage);
                        events.EventBus eventBus = component.eventBusProvider.get();
                        return (T) new ReactionsViewModel(reactionsRepository, sendReactionUseCase, eventBus);
                    }
                case 21:
                    {
                        recorder.RecorderRepository recorderRepository = component.recorderRepositoryProvider.get();
                        user.UserSessionRepository userSessionRepository = component.userSessionRepositoryProvider.get();
                        return (T) new RecordingViewModel(recorderRepository, userSessionRepository);
                    }
                case 22:
                    {
                        appsettings.AppSettingsRepository appSettingsRepository = component.appSettingsRepositoryProvider.get();
                        app.chromakey.ChromaKeyConfigRepository chromaKeyConfigRepository = component.chromaKeyConfigRepositoryProvider.get();
                        return (T) new SettingsViewModel(appSettingsRepository, chromaKeyConfigRepository);
                    }
                case 23:
                    {
                        AppComponent sharedComponent = factories.appComponent;
                        auth.LoginRepository loginRepository = sharedComponent.loginRepository();
                        auth.SessionTokenRepository sessionTokenRepository = sharedComponent.sessionTokenRepository();
                        // loginPair is passed on as constructed. This code never sets its fields.
                        support.DependencyPair loginPair = new support.DependencyPair();
                        account.OidcClient oidcClient = sharedComponent.oidcClientProvider.get();
                        Context context = sharedComponent.applicationContextModule.context;
                        // Fails at this point if the application context is null, before
                        // AppContextProvider wraps it.
                        jk.Preconditions.checkNotNullFromProvides(context);
                        support.AppContextProvider appContextProvider = new support.AppContextProvider(context);
                        auth.OidcLoginUseCase oidcLoginUseCase = new auth.OidcLoginUseCase(oidcClient, appContextProvider);
                        account.UserRepository userRepository = sharedComponent.userRepositoryProvider.get();
                        app.auth.ExternalLoginUseCase externalLoginUseCase = new app.auth.ExternalLoginUseCase(loginRepository,
                                sessionTokenRepository, loginPair, oidcLoginUseCase, userRepository);
                        navigation.LoginNavigator loginNavigator = AppComponent.loginNavigator(component);
                        navigation.MenuRepository menuRepository = component.menuRepositoryProvider.get();
                        AppComponent secondComponent = factories.appComponent;
                        data.AppRepository appRepository = secondComponent.appRepositoryProvider.get();
                        threading.BackgroundExecutor backgroundExecutor = secondComponent.backgroundExecutor();
                        // A new UserContext is filled in through its fields. Case 5 instead takes
                        // one from userContext().
                        holders.UserContext userContext = new holders.UserContext();
                        userContext.repository = appRepository;
                        userContext.executor = backgroundExecutor;
                        dashboard.DashboardRepository dashboardRepository = component.dashboardRepositoryProvider.get();
                        session.connect.ParseClassUrlUseCase parseClassUrlUseCase = factories.createSettingsStore();
                        Context debugContextSource = component.applicationContextModule.context;
                        // The context is read again through "component", which is the same
                        // AppComponent, and checked for null again before DebugContext holds it.
                        jk.Preconditions.checkNotNullFromProvides(debugContextSource);
                        device.DebugContext debugContext = new device.DebugContext();
                        debugContext.context = debugContextSource;
                        common.RecordingStatusUseCase recordingStatusUseCase = component.recordingStatusUseCase();
                        return (T) new SetupViewModel(externalLoginUseCase, loginNavigator, menuRepository, userContext,
                                dashboardRepository, parseClassUrlUseCase, debugContext, recordingStatusUseCase);
                    }
                case 24:
                    {
                        app.doc.repository.BelraTraRepository belraTraRepository = component.belraTraRepositoryProvider.get();
                        return (T) new BelraTraViewModel(belraTraRepository);
                    }
                case 25:
                    {
                        docs.MiroRepository miroRepository = component.miroRepositoryProvider.get();
                        return (T) new SharedMiroViewModel(miroRepository);
                    }
                case 26:
                    {
                        events.EventBus eventBus = component.eventBusProvider.get();
                        participants.ParticipantsRepository participantsRepository = component.participantsRepositoryProvider.get();
                        AppComponent sharedComponent = factories.appComponent;
                        participants.ParticipantsApi participantsApi = sharedComponent.participantsApiProvider.get();
                        participants.ParticipantsRepository tableParticipantsRepository = sharedComponent.participantsRepositoryProvider.get();
                        seating.TableParticipantsUseCase tableParticipantsUseCase = new seating.TableParticipantsUseCase(
                                participantsApi, tableParticipantsRepository);
                        rooms.RoomRepository roomRepository = component.roomRepository();
                        config.ConfigRepository configRepository = component.configRepositoryProvider.get();
                        rooms.RoomEvents roomEvents = component.roomEventsProvider.get();
                        SessionStateRepository sessionStateRepository = component.sessionStateRepository();
                        roster.RosterFilter rosterFilter = component.rosterFilter();
                        participants.ParticipantsState participantsState = component.participantsStateProvider.get();
                        seating.SeatingRepository seatingRepository = component.seatingRepository();
                        tracking.AnalyticsTracker analyticsTracker = component.analyticsTracker();
                        roster.RosterRepository rosterRepository = component.rosterRepository();
                        logging.Logger logger = component.loggerProvider.get();
                        navigation.NavigationRepository navigationRepository = component.navigationRepositoryProvider.get();
                        sockets.SocketConnection socketConnection = component.socketConnectionProvider.get();
                        events.EventDispatcher eventDispatcher = component.eventDispatcherProvider.get();
                        return (T) new TablesViewModel(eventBus, participantsRepository, tableParticipantsUseCase,
                                roomRepository, configRepository, roomEvents, sessionStateRepository, rosterFilter,
                                participantsState, seatingRepository, analyticsTracker, rosterRepository, logger,
                                navigationRepository, socketConnection, eventDispatcher);
                    }
                case 27:
                    {
                        timer.ClassTimerRepository classTimerRepository = component.classTimerRepositoryProvider.get();
                        return (T) new TimerViewModel(classTimerRepository);
                    }
                // Reached only when an id has no matching case. The constructor uses only ids 0 to
                // 27, so this only happens if a new id is added there without a new case here.
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
