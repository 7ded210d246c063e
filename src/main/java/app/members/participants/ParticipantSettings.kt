/*
 * Holds the dalbeTo, panel and soundUnMuted string lists, and prints them under the label
 * ParticipantSetting.
 */
package app.members.participants

internal data class ParticipantSettings(
    val dalbeTo: List<String>,
    val panel: List<String>,
    val soundUnMuted: List<String>
) {
    override fun toString(): String =
        "ParticipantSetting(dalbeTo=$dalbeTo, panel=$panel, soundUnMuted=$soundUnMuted)"
}
