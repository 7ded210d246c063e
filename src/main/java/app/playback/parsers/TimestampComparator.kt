package app.playback.parsers

// Orders numeric string timestamps by their value.
internal class TimestampComparator : (String, String) -> Int {
    /**
     * Both sides must parse as Long; a non-numeric or empty string throws NumberFormatException.
     */
    override fun invoke(lhs: String, rhs: String) = lhs.toLong().compareTo(rhs.toLong())

    companion object {
        val COMPARATOR = TimestampComparator()
    }
}
