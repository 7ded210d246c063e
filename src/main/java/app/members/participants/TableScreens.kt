/*
 * Holds the current table's member names alongside the screen participants, combined from two
 * flows.
 */
package app.members.participants

import app.members.UiParticipant

data class TableScreens(val myTable: List<String>, val screens: List<UiParticipant>) {
    override fun toString(): String = "Data(myTable=$myTable, screens=$screens)"
}
