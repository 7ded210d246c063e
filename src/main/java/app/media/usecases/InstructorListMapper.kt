/*
 * Builds the ids of enabled instructors: the paired participant's id first when its flag is true,
 * then each enabled map key in iteration order.
 */
package app.media.usecases

import avatar.Participant

class InstructorListMapper(private val pair: Pair<Participant?, Boolean>, private val entries: Map<String, Boolean>) {
    fun map(): List<String?> {
        // Nulls from disabled entries, a false flag or a missing participant are dropped, so the
        // result may be empty.
        val result = arrayListOf<String?>().apply {
            add(if (pair.second) pair.first?.userId else null)
            addAll(entries.map { (instructor, enabled) ->
                if (enabled) {
                    instructor
                } else {
                    null
                }
            })
        }.filterNotNull()
        return result
    }
}
