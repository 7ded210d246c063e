/*
 * Closed set of three singleton seating strategies, compared by identity and given readable names
 * by toString.
 */
package api.rsp

sealed class SeatingStrategy {

    final override fun equals(other: Any?) = this === other
    final override fun hashCode() = System.identityHashCode(this)

    /**
     * UnrestrictedVtgStrategy has no fixed name, so it falls to the else branch and prints its JVM
     * class name.
     */
    final override fun toString() = when (this) {
        is InstructorControlled -> "INSTRUCTOR_CONTROLLED"
        is StudentControlled -> "STUDENT_CONTROLLED"
        else -> javaClass.name
    }

    object UnrestrictedVtgStrategy : SeatingStrategy()

    object InstructorControlled : SeatingStrategy()

    object StudentControlled : SeatingStrategy()

}
