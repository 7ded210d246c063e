package app.network

/** The user is blocked from the room. */
class UserBlockedException(message: String? = null) : Exception(message)
