/*
 * Describes a student by id plus six independent boolean flags.
 */
package app.members.participants

data class StudentDesc(
    val id: String,
    val onPanel: Boolean,
    val welviMex: Boolean,
    val onTable: Boolean,
    val audio: Boolean,
    val stuff: Boolean,
    val ret: Boolean
)
