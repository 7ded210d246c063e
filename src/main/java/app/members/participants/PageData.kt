/*
 * Input for GalleryPagerSuspend: the participants, the requested page index and an instructor
 * flag.
 */
package app.members.participants

import app.members.UiParticipant

data class PageData(
    val participants: List<UiParticipant>,
    val page: Int,
    val hasInstructor: Boolean
) {
    override fun toString() = "Data(participants=$participants, page=$page, hasInstructor=$hasInstructor)"
}
