package com.brilaro.student.screens.dashboard

import api.rsp.ClassListEntry
import com.brilaro.student.app.dashboard.listeners.ItemClickListener

/**
 * Tapping a class joins it by its name.
 */
class ClassRoomClickListener(val fragment : DashboardFragment) : ItemClickListener<ClassListEntry> {
    override fun onItemSelected(item: ClassListEntry) {
        fragment.connectClassRoom(item.name)
    }
}
