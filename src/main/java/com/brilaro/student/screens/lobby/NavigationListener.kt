/*
 * A callback contract of two argument-free navigation requests, which the implementing host
 * carries out.
 */
package com.brilaro.student.screens.lobby

/** What the lobby asks of its activity: open the background picker, or (debug builds) the room view. */
interface NavigationListener {
    fun onBackgroundClicked()
    fun onViewRoomButtonClicked()
}
