package app.session

/**
 * An instructor's order to leave: the user it names, and whether the whole class ends.
 */
data class ForceExitEvent(val email: String, val forced: Boolean)
