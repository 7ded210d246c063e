/*
 * Holds eight collaborators in one internal object with no logic of its own: the co-instructor
 * dependencies, room state, a raise-hands source stored as chatSource, session data, speaking
 * participants, panel, sound-unmuted events and audio mode.
 */
package app.members.participants

import app.seating.RoomStateSource
import audio.AudioModeSource
import participant.state.SoundUnMutedEvent
import participant.state.SpeakingParticipantsRepository
import welvimex.RaiseHandsSource
import session.repositories.PanelRepository
import session.repositories.SessionDataRepository

internal class UiParticipantDependencies(
    val coInstructorSource: ParticipantUseCaseDependencies,
    val roomStateSource: RoomStateSource,
    val chatSource: RaiseHandsSource,
    val sessionDataRepository: SessionDataRepository,
    val speakingParticipantsRepository: SpeakingParticipantsRepository,
    val panelRepository: PanelRepository,
    val soundUnMutedRepository: SoundUnMutedEvent,
    val audioModeSource: AudioModeSource
)
