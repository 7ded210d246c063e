/*
 * Groups the screen, table and raised-hand sources that the participant use cases receive
 * together.
 */
package app.members.participants

import app.participants2.AllParticipantsUseCase
import welvimex.WelviMexUsersUseCase

class ParticipantDependencies(val screenRepo: AllParticipantsUseCase, val tableRepo: WelviMexUsersUseCase, val raisedRepo: RaisedRepository)
