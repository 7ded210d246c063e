package errors

/**
 * Google sign-in ended without an ID token.
 */
class MissingTokenException : Exception("Google sign-in returned no token")
