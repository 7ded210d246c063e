package app.dashboard.listeners

import api.rsp.ClassListEntry
import com.brilaro.student.app.dashboard.listeners.ItemClickListener

/** Receives the class of a tapped class card's join button (the dashboard's rooms page). */
interface PlaybackInfoListener : ItemClickListener<ClassListEntry>
