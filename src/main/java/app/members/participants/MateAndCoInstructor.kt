/*
 * Holds the table-screen mate and the co-instructor participant, either of which may be null.
 */
package app.members.participants

import app.members.UiParticipant

data class MateAndCoInstructor(val mate: UiParticipant?, val coInstructor: UiParticipant?) {
    override fun toString(): String = "Data(mate=$mate, coInstructor=$coInstructor)"
}
