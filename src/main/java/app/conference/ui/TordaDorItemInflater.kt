/*
 * Inflates the sub-room item layout without attaching it to the parent and binds it as
 * ItemTordaDorBinding, leaving attachment to the caller.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.ItemTordaDorBinding
import com.brilaro.students.R

class TordaDorItemInflater : (LayoutInflater, ViewGroup) -> ItemTordaDorBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemTordaDorBinding {
        return ItemTordaDorBinding.bind(
            inflater.inflate(R.layout.item_sub_room, parent, false)
        )
    }
}
