package errors

/**
 * A sign-in failure the setup screen has already shown the user its own way, so no error dialog
 * follows.
 */
class HandledLoginException(message: String? = null) : Exception(message)
