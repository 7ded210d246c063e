/*
 * Holds an optional class-wide and an optional table-wide UiParticipant.
 */
package app.members.participants

import app.members.UiParticipant

data class ScreenData(
    val classWide: UiParticipant?,
    val tableWide: UiParticipant?
)
