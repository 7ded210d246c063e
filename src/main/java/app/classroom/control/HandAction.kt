/*
 * Hand actions a user can take; raising a hand is the only one.
 */
package app.classroom.control

sealed interface HandAction {
    data object RaiseHand: HandAction
}
