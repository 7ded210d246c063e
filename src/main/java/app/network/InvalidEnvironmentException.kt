package app.network

/** The school link names no environment the server knows. */
class InvalidEnvironmentException(message: String? = null) : Exception(message)
