/*
 * Builds a WhiteboardConnectionService by passing the injected settings, scope, parsers and use
 * cases through. Each call to createService asks the connection factory for a "whiteboard"
 * connection and wraps it in a new ListenerRegistry. The settings, scope and parsers are held once
 * by the factory and handed to every service it builds.
 */
package app.whiteboard2

import app.download.ServerConnectionFactory
import app.listeners2.ListenerRegistry
import app.storage.AppPreferences
import app.socket2.SocketEventParser
import platform.PlatformInfo
import data.converters.MediaDataConverter
import data.converters.SessionConverter
import data.converters.StreamConverter
import kotlinx.coroutines.CoroutineScope
import session.connect.UserSettingsUrlUseCase
import session.repositories.SessionSettings
import whiteboard.annotation.AnnotationListParser
import whiteboard.annotation.ItemListParser

class ConnectionServiceFactory(
    private val configuration: SessionSettings,
    scope: CoroutineScope,
    private val roomStore: MediaDataConverter,
    private val eventBus: SessionConverter,
    private val socketClient: AnnotationListParser,
    private val socketHandler: ItemListParser,
    private val chatStore: StreamConverter,
    private val scheduler: PlatformInfo,
    private val gson: SocketEventParser<Any?>,
    private val serverConnectionRepositoryFactory: ServerConnectionFactory,
    private val tokenProvider: AppPreferences,
    private val logger: UserSettingsUrlUseCase,
) {
    /**
     * Kept as a property so every service created later runs in this same scope.
     */
    private val scope: CoroutineScope = scope

    fun createService(): WhiteboardConnectionService {
        val serverConnectionRepository = serverConnectionRepositoryFactory.create("whiteboard")

        // The registry is built on the same connection object that is passed as the socket, so
        // subscriptions and the socket refer to one connection.
        val listenerRegistry = ListenerRegistry(serverConnectionRepository)

        // Named arguments pair fields with differently named parameters, e.g. roomStore feeds
        // historyParser and tokenProvider feeds timeUseCase, so renaming a field does not change
        // which parameter it fills.
        return WhiteboardConnectionService(
            configuration = configuration,
            socket = serverConnectionRepository,
            subscriptions = listenerRegistry,
            scope = scope,
            historyParser = roomStore,
            whiteboardSettingsParser = eventBus,
            addShapeParser = socketClient,
            objectModifiedParser = socketHandler,
            removeObjectParser = chatStore,
            userDataStorage = scheduler,
            unitEventParser = gson,
            userSettingsUrlUseCase = logger,
            timeUseCase = tokenProvider,
        )
    }
}
