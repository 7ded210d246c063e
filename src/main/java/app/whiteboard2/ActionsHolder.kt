package app.whiteboard2

/**
 * The undo state's list of actions, each the ids of the objects it touched.
 */
class ActionsHolder(val actions: List<List<String>>)
