/*
 * Inflates the public room row layout against its parent without attaching it, since RecyclerView
 * attaches rows itself, and wraps the view in its generated binding.
 */
package app.lobby

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ViewPublicRoomBinding
import com.brilaro.students.R

internal object PublicRoomBindingInflater : (LayoutInflater, ViewGroup) -> ViewPublicRoomBinding {
    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewPublicRoomBinding {
        return ViewPublicRoomBinding.bind(layoutInflater.inflate(R.layout.view_public_room, parent, false))
    }
}
