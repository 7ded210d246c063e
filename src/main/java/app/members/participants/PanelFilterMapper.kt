/*
 * Keeps the participants whose user id appears in the panel list, preserving their order.
 */
package app.members.participants

import avatar.Participant

class PanelFilterMapper(private val panel: Data) {
    fun filter(): List<Participant> = panel.participants.filter { it.userId in panel.panel}
}
