/*
 * Closed set of socket connection states: opening, open and closed.
 */
package app.socket

sealed interface SocketState {
    object Opening: SocketState
    object Open: SocketState
    object Closed: SocketState
}
