package app.injection;

import android.content.Context;

import background.BackgroundFragment;

import chat.ContentRenderer;

import checks.Preconditions;

import com.brilaro.student.screens.chat.ChatFragment;
import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.material.ModulesListFragment;
import com.brilaro.student.screens.notes.NotesFragment;
import com.brilaro.student.screens.playback.PlaybackFragment;
import com.brilaro.student.screens.qa.QAFragment;
import com.brilaro.student.screens.tutorial.TutorialFragment;

import config.AppConfigUtil;

import lobby.LobbyDetailsFragment;
import lobby.LobbyListFragment;

import panels.PanelController;

import viewmodels.ViewModelFactories;

public final class FragmentInjector extends FragmentComponentBase {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    /**
     * parentComponent is accepted but not stored. Only the app and activity components are used
     * below.
     */
    public FragmentInjector(AppComponent appComponent, ViewModelComponent parentComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * There is nothing to inject for this target, so the method is left empty.
     */
    @Override
    public final void injectConferenceSettings() {

    }

    @Override
    public final void injectDashboardMenu() {

    }

    @Override
    public final ViewModelFactories.FactoryConfig getViewModelFactoryConfig() {
        // Fragments share the activity's view model configuration, so both see the same class name
        // set.
        return activityComponent.getViewModelFactoryConfig();
    }

    @Override
    public final void injectExtras() {

    }

    @Override
    public final void injectLoginExtra() {

    }

    @Override
    public final void injectConferenceExtra() {

    }

    @Override
    public final void injectModulesListFragment(ModulesListFragment fragment) {
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
    }

    @Override
    public final void injectConferenceFragment(ConferenceFragment fragment) {

        fragment.unreadCountPresenter = appComponent.unreadCountPresenterProvider.get();
        fragment.pollPresenter = appComponent.pollPresenter();
        // The panel controller gets its own call to the unread count provider, separate from the
        // field set above.
        fragment.panelController = new PanelController(appComponent.unreadCountPresenterProvider.get());
        fragment.chatNotificationPresenter = appComponent.chatNotificationPresenterProvider.get();
        fragment.mediaState = appComponent.mediaStateProvider.get();
        fragment.chatMessageContent = appComponent.chatMessageContentProvider.get();
        fragment.participants = appComponent.participantsProvider.get();
        fragment.userSettings = appComponent.userSettings();
        fragment.playbackVisibilityPresenter = appComponent.playbackVisibilityPresenterProvider.get();
        fragment.streamState =  appComponent.streamStateProvider.get();
    }

    @Override
    public final void injectPlaybackFragment(PlaybackFragment fragment) {
        fragment.chatNotificationPresenter = appComponent.chatNotificationPresenterProvider.get();
        fragment.chatMessageContent = appComponent.chatMessageContentProvider.get();
        // The player is requested but not assigned to the fragment.
        appComponent.playerProvider.get();

        fragment.participants = appComponent.participantsProvider.get();

        fragment.mediaState = appComponent.mediaStateProvider.get();

        // The playback helper is built from the app component on every injection.
        fragment.playbackHelper = AppComponent.createPlaybackHelper(this.appComponent);

        fragment.unreadCountPresenter = appComponent.unreadCountPresenterProvider.get();

        fragment.streamState =appComponent.streamStateProvider.get();

        fragment.playbackVisibilityPresenter = appComponent.playbackVisibilityPresenterProvider.get();

        fragment.pollPresenter = appComponent.pollPresenter();
    }

    @Override
    public final void injectWidgetFragment() {

    }

    @Override
    public final void injectChatFragment(ChatFragment fragment) {
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
        fragment.chatMessageContent = appComponent.chatMessageContentProvider.get();
        Context context = appComponent.applicationContextModule.context;
        // Fails fast if there is no context before AppConfigUtil is built.
        Preconditions.checkNotNull(context);
        fragment.appConfigUtil = new AppConfigUtil(context, 1);
        // Each fragment gets its own ContentRenderer, built over the shared content source
        // provider.
        fragment.contentRenderer = new ContentRenderer(appComponent.contentSourceProvider.get());
        fragment.unreadCountPresenter = appComponent.unreadCountPresenterProvider.get();
    }

    @Override
    public final void injectNotesFragment(NotesFragment fragment) {
        // A new renderer is built for each injection.
        ContentRenderer notesRepository = new ContentRenderer(appComponent.contentSourceProvider.get());
        fragment.contentRenderer = notesRepository;
        Context context = appComponent.applicationContextModule.context;
        Preconditions.checkNotNull(context);
        AppConfigUtil config = new AppConfigUtil(context, 1);
        fragment.appConfigUtil = config;
        fragment.unreadCountPresenter =  appComponent.unreadCountPresenterProvider.get();
    }

    @Override
    public final void injectQAFragment(QAFragment fragment) {
        fragment.chatMessageContent = appComponent.chatMessageContentProvider.get();
        fragment.unreadCountPresenter = appComponent.unreadCountPresenterProvider.get();
        ContentRenderer notesRepository = new ContentRenderer(appComponent.contentSourceProvider.get());
        fragment.contentRenderer = notesRepository;
        Context context = appComponent.applicationContextModule.context;
        Preconditions.checkNotNull(context);
        AppConfigUtil config = new AppConfigUtil(context, 1);
        fragment.appConfigUtil = config;
    }

    @Override
    public final void injectTutorialFragment(TutorialFragment fragment) {
        fragment.imageLoader = appComponent.imageLoaderProvider.get() ;
    }

    @Override
    public final void injectQuestionsExtra() {

    }

    @Override
    public final void injectReplayInfo() {

    }

    @Override
    public final void injectLobbyFragment(LobbyFragment fragment) {

        // The helper comes from the activity component, so it uses the same application context.
        fragment.appContextHelper = activityComponent.createAppContextHelper();
        fragment.chatNotificationPresenter = appComponent.chatNotificationPresenterProvider.get();
        fragment.userSettings = appComponent.userSettings();
        fragment.playbackVisibilityPresenter = appComponent.playbackVisibilityPresenterProvider.get();
        // The repository is requested but its value is not kept.
        appComponent.appConfigurationRepositoryProvider.get();
    }

    @Override
    public final void injectDashboardFragment(DashboardFragment fragment) {
        fragment.appContextHelper = activityComponent.createAppContextHelper();
        fragment.roomRepository = appComponent.roomRepository();
        fragment.userSettings = appComponent.userSettings();
    }

    @Override
    public final void injectSetupFragment(SetupFragment fragment) {
        fragment.appContextHelper = activityComponent.createAppContextHelper();
        fragment.userSettings = appComponent.userSettings();
    }

    @Override
    public final void injectLobbyDetailsFragment(LobbyDetailsFragment fragment) {

        fragment.imageLoader = appComponent.imageLoaderProvider.get();
    }

    @Override
    public final void injectLobbyListFragment(LobbyListFragment fragment) {
       // Only the room repository is injected here.
       fragment.roomRepository = appComponent.roomRepository();
    }

    @Override
    public final void injectBackgroundFragment(BackgroundFragment fragment) {
       fragment.imageLoader = appComponent.imageLoaderProvider.get();
    }


}
