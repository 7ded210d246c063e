/*
 * Pairs an optional instructor name with an optional co-instructor name.
 */
package exit.review

internal data class InstructorData(val instructor: String?, val coInstructors: String?) {
	override fun toString(): String = "Data(instructor=$instructor, coInstructors=$coInstructors)"
}
