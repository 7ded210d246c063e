package app.errors

/**
 * A class link that could not be read or resolved; the cause, when there is one, says why.
 */
class ClassUrlParseException(cause: Throwable? = null) : Exception("Cannot parse class url", cause)
