/*
 * Picks the review label, preferring the instructor name over the co-instructor's.
 */
package exit.review

internal suspend fun reviewLabel(data: InstructorData): String? = data.run {
	instructor ?: coInstructors
}
