/*
 * Builds the per-activity dependency scope. It holds the app component and the retained parent,
 * owns one dialog manager provider and fills MainActivity's injected fields. It also hands out
 * fragment and view component builders that receive this same instance. Fragments created under
 * the activity therefore read the activity's dialog manager and the app component's providers.
 * View models are produced through a factory keyed by the class names listed in
 * getHiltInternalFactoryFactory.
 */
package app.injection;

import android.content.Context;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.brilaro.student.screens.main.MainActivity;
import com.google.common.collect.ImmutableSet;



import app.debugui.InstallReferrerUseCase;


public final class ActivityComponent extends ActivityComponentBase {
    /**
     * self is this same object; it is passed to the builders so fragment components reach back to
     * this activity's dialogManagerProvider.
     */
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final ViewModelComponent parentComponent;
    /** One dialog manager per activity: the activity and its fragments show their dialogs through it. */
    public final Provider<app.stats.DialogManager> dialogManagerProvider = DoubleCheck.provider(app.stats.DialogManager::new);

    public ActivityComponent(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each string must be the exact fully qualified name of a view model class. The Hilt
        // factory matches view models against these keys, so a view model added to the app needs
        // its name here too.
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


        // Every call makes a new key set and a new ViewModelBuilder, both tied to the same app
        // component and retained parent.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(stringImmutableSet, new ViewModelBuilder(appComponent, parentComponent));
    }
    @Override
    public final FragmentComponentHolder fragmentComponentBuilder() {
        return new FragmentComponentHolder(appComponent,parentComponent,self);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(appComponent,parentComponent,self);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // DoubleCheck wraps the activity-level provider, so repeated get calls within this
        // component return one dialog manager; the other fields come from the app component's
        // providers.
        mainActivity.dialogManager = dialogManagerProvider.get();
        mainActivity.apppUpdateFlowUseCase = appComponent.appUpdateHelperProvider.get();
        mainActivity.videoSinkRepository = appComponent.sinkRepositoryImplProvider.get();
        // The install referrer use case is built anew on each injection from the application
        // context, user preferences and registration callback, not taken from a provider.
        mainActivity.installReferrerUseCase = new InstallReferrerUseCase(appComponent.context(),
                appComponent.userPreferencesProvider.get(), appComponent.triggerRegistrationCallbackProvider.get());
        mainActivity.debugMenu = appComponent.debugMenuProvider.get();
        mainActivity.currentMeetingRepository = appComponent.currentMeetingRepositoryProvider.get();
    }
}
