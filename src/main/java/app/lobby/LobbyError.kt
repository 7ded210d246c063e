/*
 * Throwable subclass with no message or cause, so instances differ only by type and stack trace.
 */
package app.lobby

class LobbyError : Throwable()
