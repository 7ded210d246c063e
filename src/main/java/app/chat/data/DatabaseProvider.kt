package app.chat.data

/**
 * The module instance the Q&A database and DAO providers (QaDatabaseModule, QaDaoModule,
 * QaSecondDaoModule) are handed (they only check that one was given); it holds no state.
 */
class DatabaseProvider
