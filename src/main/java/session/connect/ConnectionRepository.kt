package session.connect

/**
 * Loads the class session's settings while joining: the [LoadInitialClassSessionDataUseCase] under
 * the name the class connection request uses.
 */
typealias ConnectionRepository = LoadInitialClassSessionDataUseCase
