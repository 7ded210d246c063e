/*
 * Holds four dependencies; UiGalleryParticipantsListenLambda reads the email from
 * userDataRepository to leave the current user out of the gallery.
 */
package app.members.participants

import app.participants.SuperTaFlowProvider
import app.predicates.UsersInRoomRepository
import auth.UserDataRepository

class ParticipantsUseCaseDependencies(
    val participantsSource: ParticipantUseCaseDependencies,
    val roomSettings: SuperTaFlowProvider,
    val usersInRoomRepository: UsersInRoomRepository,
    val userDataRepository: UserDataRepository,
)
