package app.chat.data

/**
 * The module instance ChatDatabaseModule.provideChatDatabase is handed (it only checks that one was
 * given); it holds no state.
 */
class ConferenceContentPagesUseCase
