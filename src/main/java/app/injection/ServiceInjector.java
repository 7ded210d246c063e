/*
 * Sets the background service's injected fields from the app component's providers, one get call
 * per field. No assignment depends on another, so their order has no effect.
 */
package app.injection;

import com.brilaro.student.background.BackgroundService;

/**
 * The background service's component: sets BackgroundService's @Inject fields from the app
 * component.
 */
public final class ServiceInjector extends ServiceInjectorBase {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectService(BackgroundService backgroundService) {
        backgroundService.currentUserSettingsUserCase = appComponent.currentUserSettingsUserCaseProvider.get();
        backgroundService.backgroundCommands = appComponent.commandBroadcasterProvider.get();
        backgroundService.videoSinkRepository = appComponent.sinkRepositoryImplProvider.get();
        backgroundService.foregroundRepository = appComponent.foregroundRepositoryProvider.get();
        backgroundService.drawOverPermissionsUseCase = appComponent.drawOverPermissionsUseCaseProvider.get();
        backgroundService.currentMeetingRepository = appComponent.currentMeetingRepositoryProvider.get();
        backgroundService.talviZaUseCase = appComponent.talviZaUseCaseProvider.get();
        backgroundService.platformClassMutedUseCase = appComponent.platformClassMutedUseCaseProvider.get();
        // eglContextFactory comes from the same eglContextHolderProvider that the conference,
        // lobby and playback fragments use.
        backgroundService.eglContextFactory = appComponent.eglContextHolderProvider.get();
    }
}
