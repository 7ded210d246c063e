/*
 * Bundles students with list, video and auxiliary screen data; toString prints it under the name
 * Data.
 */
package app.members.participants

import avatar.Participant

data class ParticipantsSnapshot(
    val students: List<Participant>,
    val list: ListData,
    val video: VideoOptions,
    val other: AuxiliaryScreenData,
) {
    override fun toString() = "Data(students=$students, list=$list, video=$video, other=$other)"
}
