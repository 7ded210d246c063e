/*
 * Carries a message id with a pin value that may be null.
 */
package app.chat

data class QaPinnedEvent(
    val id: String,
    val pinned: Long?
)
