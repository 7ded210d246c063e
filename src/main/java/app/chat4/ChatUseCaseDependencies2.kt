/*
 * Holds the three repositories used to turn stored Q&A answers into rows, along with helpers for
 * the user's name, the authors' avatars and display names. It also has comparators that order
 * answers. TieBreakComparator wraps a first comparator, such as DescendingNameComparator, and
 * falls back to the answer date only when that comparator finds a tie.
 */
package app.chat4

import app.chat.QaMessageEntity
import app.participants2.UserAvatarUseCase
import auth.UserDataRepository
import avatar.UserAvatarInfo
import participant.state.ParticipantDataRepository

/**
 * What QaAnswersList needs to turn stored answers into rows: who the user is, the authors' avatars
 * and display names.
 */
class ChatUseCaseDependencies2(
    val settingsRepository: UserDataRepository,
    val participantRepository: UserAvatarUseCase,
    val participantDataRepository: ParticipantDataRepository,
)

/** The signed-in user's user name (e-mail), which messages carry as userName. */
fun UserDataRepository.currentUserName(): String = email.get()

/** The author's avatar; without a display name the participant's own is used. */
fun UserAvatarUseCase.getAvatar(email: String, name: String?): UserAvatarInfo = getAvatar(email, name ?: "")

/** The author's display name: the participant's, else the name the message carries. */
fun ParticipantDataRepository.resolveAvatar(userName: String, authorName: String): String =
    getDisplayName(userName, authorName)

/** Verified answers first. */
class DescendingNameComparator : Comparator<QaMessageEntity> {
    /**
     * Comparing b with a reverses Boolean order (false before true), so a verified answer sorts
     * ahead of an unverified one.
     */
    override fun compare(a: QaMessageEntity, b: QaMessageEntity): Int = b.verified.compareTo(a.verified)
}

/** [first], then the older answer first. */
class TieBreakComparator(private val first: Comparator<QaMessageEntity>) : Comparator<QaMessageEntity> {
    /**
     * Example: two unverified answers dated 5 and 3 tie on the first comparator, so date order
     * puts the one dated 3 first.
     */
    override fun compare(a: QaMessageEntity, b: QaMessageEntity): Int =
        first.compare(a, b).takeIf { it != 0 } ?: a.date.compareTo(b.date)
}
