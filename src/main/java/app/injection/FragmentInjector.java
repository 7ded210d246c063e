/*
 * Fills the injected fields of the app's fragments and dialogs. The dialog manager comes from the
 * activity component; everything else comes from the app component's providers or from fresh
 * objects built here. One instance is built per fragment component request. View model factories
 * are delegated to the activity, so fragments use the same keyed set. Image loaders all come from
 * Glide bound to the application context.
 */
package app.injection;

import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.screens.login.SetupFragment;
import com.brilaro.student.screens.notes.NotesFragment;
import com.brilaro.student.screens.tutorial.TutorialFragment;
import com.bumptech.glide.Glide;
// chat:
import app.chat.ui.ChatBadgeFormatter;
import app.chat.ui.CopyPopupFactory;
import com.brilaro.student.screens.qa.PostQuestionFragment;
import com.brilaro.student.screens.qa.QAFragment;
import com.brilaro.student.screens.chat.ChatFragment;
import chatui.MessageActions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjector extends FragmentComponentBase {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public FragmentInjector(AppComponent appComponent, ViewModelComponent parentComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject() {

    }

    @Override
    public final void onInjected() {

    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments therefore see exactly the view model class names the activity component
        // registers, with a fresh factory and builder made on each call there.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectClassInfoDialog() {

    }

    @Override
    public final void injectTermsFragment() {

    }

    @Override
    public final void injectReviewClassDialog() {

    }

    @Override
    public final void inject(NotesFragment fragment) {
        // This is the same dialog manager instance the activity and its other fragments receive,
        // because the activity component's provider is double-checked.
        fragment.logger = activityComponent.dialogManagerProvider.get();
    }

    @Override
    public final void injectTutorialFragment(TutorialFragment fragment) {
        // Glide.with on the application context gives a request manager that follows the
        // application's lifecycle rather than this fragment's, so its loads are not paused or
        // cleared when the fragment stops.
        fragment.imageLoader = Glide.with(appComponent.context());
    }

    @Override
    public final void inject2() {

    }

    @Override
    public final void injectFragment(DashboardFragment fragment) {
        // appUpdateHelperProvider serves the update flow field of both the dashboard and the setup
        // screen, and debugMenuProvider serves the debug menu of both.
        fragment.appUpdateFlowUseCase = appComponent.appUpdateHelperProvider.get();
        fragment.userAvatarUseCase = appComponent.userAvatarUseCaseProvider.get();
        fragment.debugMenu = appComponent.debugMenuProvider.get();
    }

    @Override
    public final void injectSetupFragment(SetupFragment fragment) {
        fragment.debugMenu = appComponent.debugMenuProvider.get();
        fragment.appUpdateHelper = appComponent.appUpdateHelperProvider.get();
    }

    // playback:
    @Override
    public final void injectModulesListFragment(com.brilaro.student.screens.material.ModulesListFragment fragment) {
        fragment.requestManager = Glide.with(appComponent.context());
    }

    // chat:
    @Override
    public final void injectQAFragment(QAFragment fragment) {
        // The formatter and popup factory are new objects on every injection, while the analytics
        // field receives the shared dialog manager.
        fragment.chatPresenter = new ChatBadgeFormatter(appComponent.context());
        fragment.analyticsTracker = activityComponent.dialogManagerProvider.get();
        fragment.messageTracker = new CopyPopupFactory();
    }

    @Override
    public final void injectPostQuestionFragment(PostQuestionFragment fragment) {

    }

    @Override
    public final void inject(ChatFragment fragment) {
        fragment.imageLoader = Glide.with(appComponent.context());
        fragment.chatPresenter = new ChatBadgeFormatter(appComponent.context());
        fragment.messageSender = new CopyPopupFactory();
        // MessageActions is built fresh each time around the user data repository taken from the
        // app component.
        fragment.messageActions = new MessageActions(appComponent.userDataRepositoryProvider.get());
        fragment.notificationHelper = activityComponent.dialogManagerProvider.get();
    }


    // conference:
    @Override
    public final void injectConferenceFragment(com.brilaro.student.screens.conference.ConferenceFragment fragment) {
        fragment.videoSinkRepository = appComponent.sinkRepositoryImplProvider.get();
        fragment.eglContextFactory = appComponent.eglContextHolderProvider.get();
        // The conference screen reads the activity's dialog manager but takes its video, EGL,
        // engagement and volume objects from app-wide providers.
        fragment.dialogsHolder = activityComponent.dialogManagerProvider.get();
        fragment.debugMenu = appComponent.debugMenuProvider.get();
        fragment.engagementTrackUseCase = appComponent.engagementSenderProvider.get();
        // pages: the video clip page's player, clip and volume.
        fragment.videoSourceRepository = appComponent.videoSourceRepositoryImplProvider.get();
        fragment.videoClipRepository = appComponent.videoClipRepositoryProvider.get();
        fragment.deviceVolumeRepository = appComponent.volumeRepositoryProvider.get();
    }
    // lobby: the lobby, its audio-mode info dialog, the background picker and the public playback rooms sheet
    @Override
    public final void injectLobbyFragment(com.brilaro.student.screens.lobby.LobbyFragment fragment) {
        // navigator and videoSinkRepository are both filled from sinkRepositoryImplProvider, each
        // by its own get call.
        fragment.navigator = appComponent.sinkRepositoryImplProvider.get();
        fragment.analyticsTracker = appComponent.engagementSenderProvider.get();
        fragment.imageLoader = Glide.with(appComponent.context());
        fragment.videoSinkRepository = appComponent.sinkRepositoryImplProvider.get();
        fragment.eglContextFactory = appComponent.eglContextHolderProvider.get();
        fragment.appUpdateFlowUseCase = appComponent.appUpdateHelperProvider.get();
        fragment.dialogHelper = activityComponent.dialogManagerProvider.get();
        fragment.debugMenu = appComponent.debugMenuProvider.get();
    }

    @Override
    public final void injectFragment(app.lobby.AudioModeInfoDialogFragment fragment) {
        fragment.imageLoader = Glide.with(appComponent.context());
    }

    @Override
    public final void injectBackgroundSelectFragment(app.background2.BackgroundSelectFragment fragment) {
        fragment.requestManager = Glide.with(appComponent.context());
    }

    @Override
    public final void injectPublicRooms(app.lobby.PublicPlaybackRoomsFragment fragment) {
        fragment.userAvatarUseCase = appComponent.userAvatarUseCaseProvider.get();
    }

    // playback3: the playback room's screen (its pager, controls and the current user's tile)
    @Override
    public final void injectPlaybackFragment(com.brilaro.student.screens.playback.PlaybackFragment fragment) {
        // Playback uses the same providers as the conference screen plus the playback modules
        // repository; its chat formatter is a new instance per injection.
        fragment.engagementTrackUseCase = appComponent.engagementSenderProvider.get();
        fragment.videoSinkRepository = appComponent.sinkRepositoryImplProvider.get();
        fragment.chatPresenter = new ChatBadgeFormatter(appComponent.context());
        fragment.videoSourceRepositoryImpl = appComponent.videoSourceRepositoryImplProvider.get();
        fragment.videoClipRepository = appComponent.videoClipRepositoryProvider.get();
        fragment.playbackModulesRepository = appComponent.playbackModulesRepositoryProvider.get();
        fragment.dialogsHolder = activityComponent.dialogManagerProvider.get();
        fragment.deviceVolumeRepository = appComponent.volumeRepositoryProvider.get();
        fragment.eglContextFactory = appComponent.eglContextHolderProvider.get();
    }

}
