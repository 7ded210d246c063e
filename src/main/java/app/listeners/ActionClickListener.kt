/*
 * Joins the classroom named by the room field's text as it stands at click time; the text goes to
 * DashboardFragment.connectClassRoom as typed, so an empty field passes an empty name.
 */
package app.listeners

import android.view.View
import com.brilaro.student.screens.dashboard.DashboardFragment

/**
 * The dashboard's join button while the room name can be typed (kind 2): joins the room named in
 * the room field. (While the name is fixed, ChannelClickListener joins the saved room.)
 */
class ActionClickListener(private val fragment: DashboardFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.connectClassRoom(fragment.binding.roomInputEditText.text.toString())
    }
}
