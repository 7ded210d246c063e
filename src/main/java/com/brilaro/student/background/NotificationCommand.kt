/*
 * Gives each of the class notification's five actions a name fixed to one WindowState entry.
 * Pointing a name at a different entry changes what that action does.
 */
package com.brilaro.student.background

/**
 * The commands behind the class notification's actions. An action shows the current state
 * ("Microphone on") and switches it: MicOn turns the microphone off, CamOn the camera off, and so
 * on (BackgroundSetupDaemon runs them).
 */
object NotificationCommand {
    /**
     * Each name is a read-only alias of one existing WindowState value, so comparing with ==
     * matches that same entry.
     */
    val MicOn: WindowState = WindowState.WindowStateFifth
    val MicOff: WindowState = WindowState.WindowStateSeventh
    val CamOn: WindowState = WindowState.WindowStateFirst
    val CamOff: WindowState = WindowState.WindowStateSecond
    val Leave: WindowState = WindowState.WindowStateFourth
}
