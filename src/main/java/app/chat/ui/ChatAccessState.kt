/*
 * These are the write-access states for chat. ChatStateRenderer shows the input only for Enabled
 * and the staff notice only for DisabledStaff.
 */
package app.chat.ui

sealed interface ChatAccessState {
    data object Enabled : ChatAccessState
    data object DisabledStaff : ChatAccessState
    data object Hidden : ChatAccessState
}
