/*
 * Holds a ParticipantsUseCase together with a ParticipantEventLambda.
 */
package app.members.participants

class ParticipantPair(
	val first: ParticipantsUseCase,
	val second: ParticipantEventLambda
)
