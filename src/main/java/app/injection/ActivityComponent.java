package app.injection;

import android.content.Context;

import appcontext.ApplicationContextModule;

import checks.Preconditions;

import com.brilaro.student.screens.main.MainActivity;
import com.google.common.collect.ImmutableSet;

import defaults.DefaultParser;

import referral.ReferrerHandler;

import usecases.AppContextHelper;
import app.debugui.InstallReferrerUseCase;

import viewmodels.ViewModelFactories;

public final class ActivityComponent extends ActivityComponentBase {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final ViewModelComponent parentComponent;

    public ActivityComponent(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final ViewModelFactories.FactoryConfig getViewModelFactoryConfig() {
        // These class names select the view models that the factory config covers. Each one must
        // match a real class name exactly.
        ImmutableSet<String> stringImmutableSet =
                ImmutableSet.of(
                        "com.brilaro.student.screens.conference.AudioSettingsViewModel",
        "com.brilaro.student.screens.background.BackgroundSelectViewModel",
                        "com.brilaro.student.screens.main.ChatNotificationsViewModel",
                        "com.brilaro.student.screens.chat.ChatViewModel",
                        "com.brilaro.student.viewmodel.ClassInfoViewModel",
                        "com.brilaro.student.viewmodel.ClassReviewViewModel",
        "com.brilaro.student.viewmodel.ClassRoomViewModel",
        "com.brilaro.student.viewmodel.ConnectionStatusViewModel",
        "com.brilaro.student.screens.dashboard.DashboardMenuViewModel",
                        "com.brilaro.student.screens.dashboard.DashboardViewModel",
        "com.brilaro.student.viewmodel.EditUsernameViewModel",
        "com.brilaro.student.viewmodel.InstructorRequestViewModel",
                        "com.brilaro.student.screens.lobby.LobbyViewModel",
                        "com.brilaro.student.screens.main.MainViewModel",
                        "com.brilaro.student.screens.material.ModulesListViewModel",
                        "com.brilaro.student.screens.notes.NotesViewModel",
                        "com.brilaro.student.screens.playback.PlaybackInfoViewModel",
                        "com.brilaro.student.screens.playback.PlaybackViewModel",
                        "com.brilaro.student.screens.lobby.PublicPlaybackRoomsViewModel",
                        "com.brilaro.student.screens.qa.QAViewModel",
                         "com.brilaro.student.viewmodel.ReactionsViewModel",
                        "com.brilaro.student.viewmodel.RecordingViewModel",
                        "com.brilaro.student.viewmodel.SettingsViewModel",
                        "com.brilaro.student.screens.login.SetupViewModel",
                        "com.brilaro.student.viewmodel.BelraTraViewModel",
                        "com.brilaro.student.viewmodel.SharedMiroViewModel",
                        "com.brilaro.student.viewmodel.TablesViewModel",
        "com.brilaro.student.viewmodel.TimerViewModel");


        // Each call builds a new set and a new builder.
        return new ViewModelFactories.FactoryConfig(stringImmutableSet,new ViewModelBuilder(appComponent,parentComponent));
    }
    @Override
    public final FragmentComponentHolder fragmentComponentBuilder() {
        // Each call returns a new holder bound to this activity component.
        return new FragmentComponentHolder(appComponent,parentComponent,self);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(appComponent,parentComponent,self);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {

        // The provider is called but the value it returns is not stored.
        appComponent.tipsStoreProvider.get();

        mainActivity.chatNotificationPresenter = appComponent.chatNotificationPresenterProvider.get()  ;

        mainActivity.appContextHelper = createAppContextHelper();

        mainActivity.unreadCountPresenter = appComponent.unreadCountPresenterProvider.get() ;

        ApplicationContextModule contextModule = appComponent.applicationContextModule;
        Context context = contextModule.context;
        // Fails fast if the application context module has no context, before any use case is
        // built.
        Preconditions.checkNotNull(context);

        // The referrer store provider is called twice: once for the use case and once for the
        // handler.
        mainActivity.installReferrerUseCase = new InstallReferrerUseCase(
                context,
                appComponent.referrerStoreProvider.get(),
                new ReferrerHandler(
                        new DefaultParser(),
                        appComponent.referrerStoreProvider.get()
                )
        );

        mainActivity.userSettings = appComponent.userSettings()  ;

        // The context is checked again. The next userSettings result is discarded.
        Preconditions.checkNotNull(contextModule.context);
        appComponent.userSettings();

        mainActivity.connectionMonitor = appComponent.connectionMonitor()   ;
    }

    /**
     * Builds a new helper on every call. Fragments also use this method.
     */
    public final AppContextHelper createAppContextHelper() {
        Context context = appComponent.applicationContextModule.context;
        Preconditions.checkNotNull(context);
        return new AppContextHelper(context);
    }
}
