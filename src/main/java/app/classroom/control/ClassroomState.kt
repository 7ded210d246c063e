/*
 * The three states a classroom can be in: idle, active or paused.
 */
package app.classroom.control

sealed interface ClassroomState{
    object Idle:ClassroomState
   object Active:ClassroomState
    object Paused:ClassroomState
}
