package app.injection;

import com.brilaro.student.background.BackgroundService;

import connection.ConnectionWatcher;

import dispatch.MessageDispatcher;

import app.media.usecases.MediaRepositories;

import messagehandlers.ClassRoomHandler;
import messagehandlers.DocumentHandler;
import messagehandlers.HandRaiseHandler;
import messagehandlers.MediaHandler;
import messagehandlers.PollHandler;
import messagehandlers.QuestionHandler;
import messagehandlers.ReactionHandler;
import messagehandlers.RecordingHandler;
import messagehandlers.SessionHandler;
import messagehandlers.TableHandler;

import app.poll.VeldaTroUseCase;

import routing.MessageRouter;

import wrappers.SourceWrapper;

public final class ServiceInjector extends ServiceInjectorBase {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectBackgroundService(BackgroundService backgroundService) {
        // The value is requested but not kept. It is called before any field is set.
        appComponent.appConfigurationRepositoryProvider.get();

        backgroundService.serviceNotifier = AppComponent.createServiceNotifier(appComponent);
        // The class room state result here is not kept.
        appComponent.classRoomState();
        // This dispatcher is built and discarded. The router below gets a second, separate
        // dispatcher.
        createMessageDispatcher();
        backgroundService.serviceController = appComponent.serviceControllerProvider.get();


        backgroundService.chatNotificationPresenter = appComponent.chatNotificationPresenterProvider.get();

        backgroundService.publicRoomsController = appComponent.publicRoomsControllerProvider.get();

        appComponent.sessionTrackerProvider.get();

        backgroundService.speakingPresenter = appComponent.speakingPresenterProvider.get();
        backgroundService.connectionMonitor = appComponent.connectionMonitor();
        // The router and the dispatcher both take the class room state from the app component.
        backgroundService.messageRouter = new MessageRouter(appComponent.classRoomState(),
                createMessageDispatcher()
        );

        backgroundService.connectionWatcher = new ConnectionWatcher(appComponent.messageBusProvider.get());

        backgroundService.playbackVisibilityPresenter = appComponent.playbackVisibilityPresenterProvider.get();
    }


    /**
     * Every call builds a new dispatcher with new handlers. The argument order must match the
     * MessageDispatcher constructor.
     */
    public final MessageDispatcher createMessageDispatcher() {
        return new MessageDispatcher(
                appComponent.filtersProvider.get(),
                new SessionHandler(appComponent.sessionStoreProvider.get(),appComponent.sessionSettings()),
                appComponent.roomStateProvider.get(),
                new RecordingHandler(appComponent.recordingStoreProvider.get()),
                new ReactionHandler(
                        appComponent.reactionStoreProvider.get(),
                        new SourceWrapper(appComponent.reactionSourceProvider.get()),
                        appComponent.reactionConfigProvider.get()
                ),
                new TableHandler(appComponent.tableStoreProvider.get()),
                new MediaHandler(
                        appComponent.mediaStateProvider.get(),
                        new MediaRepositories(
                                appComponent.streamStateProvider.get(),
                                appComponent.mediaStateProvider.get(),
                                AppComponent.createMediaSettings(appComponent)
                        ),
                        appComponent.conferenceMediaPresenterProvider.get() ),
                new QuestionHandler(appComponent.questionsRepository()),
                new HandRaiseHandler(appComponent.handRaiseRepository()),
                new com.google.gson.internal.b_2(
                        appComponent.timerStoreProvider.get(),
                        appComponent.timerClockProvider.get()
                ),
                new DocumentHandler(appComponent.documentStoreProvider.get()),
                new ClassRoomHandler(appComponent.classRoomState()),
                new PollHandler(new VeldaTroUseCase(appComponent.veldaTroSourceProvider.get()))
        );
    }

}
