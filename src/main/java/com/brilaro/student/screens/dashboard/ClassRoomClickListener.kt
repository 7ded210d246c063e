/*
 * Forwards a selected class entry to the fragment, which connects to the room by its name.
 */
package com.brilaro.student.screens.dashboard

import api.rsp.ClassListEntry
import app.dashboard.listeners.PlaybackInfoListener

class ClassRoomClickListener(val fragment : DashboardFragment) : PlaybackInfoListener {
    override fun onItemSelected(item: ClassListEntry) {
        fragment.connectClassRoom(item.name)
    }
}
