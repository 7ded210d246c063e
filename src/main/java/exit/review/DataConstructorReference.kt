package exit.review

/**
 * Function reference to the [InstructorData] constructor
 */
internal class DataConstructorReference : (String?, String?) -> InstructorData {
	/**
	 * Takes two names positionally, instructor first, so it fits a two-argument combine.
	 */
	override fun invoke(instructor: String?, coInstructor: String?): InstructorData =
		InstructorData(instructor = instructor, coInstructors = coInstructor)
}
