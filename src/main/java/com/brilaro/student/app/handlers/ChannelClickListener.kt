/*
 * Handles a join tap by passing the room name from the DashboardUi it was built with to
 * connectClassRoom. The name is read from that state object when the tap comes.
 */
package com.brilaro.student.app.handlers

import android.view.View
import app.dashboard.listeners.DashboardUi
import com.brilaro.student.screens.dashboard.DashboardFragment

/** The join button while the room name cannot be changed: joins the saved room. */
class ChannelClickListener(
    private val kind: Int,
    private val fragment: DashboardFragment,
    private val state: DashboardUi
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.connectClassRoom(state.roomName)
    }
}
