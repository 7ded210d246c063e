/*
 * Holds the latest table seating for the instructor, co-instructors and ta together.
 */
package app.conference.daemons

import avatar.Participant
import app.seating2.UserAtTableInfo

data class AtTable(
    val instructor: Pair<Participant?, UserAtTableInfo?>,
    val coInstructors: Map<String, UserAtTableInfo>,
    val ta: Pair<Participant?, UserAtTableInfo?>,
)
