/*
 * Closed set of recorder states: idle, recording, paused and stopped.
 */
package app.recording2

sealed interface RecorderStateType {
    object Idle: RecorderStateType
    object Recording: RecorderStateType
    object Paused: RecorderStateType
    object Stopped: RecorderStateType
}
