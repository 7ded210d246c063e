/*
 * Pairs a PlaybackAssignment with its tasks and compares and hashes by both; the task lists are
 * compared element by element.
 */
package playback

import app.playback2.PlaybackAssignment

class PlaybackModule2 {
  val assignment: PlaybackAssignment
  val tasks: List<PlaybackModuleTask>

  /**
   * Keeps the given ArrayList itself, not a copy, so later changes by its owner show through
   * tasks. The List overload copies only when its argument is not already an ArrayList.
   */
  constructor(assignment: PlaybackAssignment, tasks: ArrayList<PlaybackModuleTask>) {
    this.assignment = assignment
    this.tasks = tasks
  }

  /** PlaybackModulesListUseCase builds the task list with mapNotNull (an ArrayList at run time). */
  constructor(assignment: PlaybackAssignment, tasks: List<PlaybackModuleTask>) :
    this(assignment, tasks as? ArrayList<PlaybackModuleTask> ?: ArrayList(tasks))

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackModule2) {
      return false
    }
    if (assignment != other.assignment) {
      return false
    }
    if (tasks != other.tasks) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = assignment.hashCode()
    result = 31 * result + tasks.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlaybackModule(assignment=$assignment, tasks=$tasks)"
  }
}
