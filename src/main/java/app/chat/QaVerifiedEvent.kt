/*
 * Carries a message id and whether that message is now verified.
 */
package app.chat

data class QaVerifiedEvent(
    val id: String,
    val verified: Boolean
)
