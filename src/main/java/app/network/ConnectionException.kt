package app.network

/**
 * The class or media socket could not be opened (the error screen shows it as a network error).
 */
class ConnectionException(cause: Throwable) : Exception(cause)
