/*
 * Inflates the sub-rooms layout with the parent's layout params but without attaching it, and
 * wraps the view in its view binding.
 */
package app.conference.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.FragmentSubRoomsBinding
import com.brilaro.students.R

object SubRoomsInflater: (LayoutInflater, ViewGroup) -> FragmentSubRoomsBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): FragmentSubRoomsBinding =
        FragmentSubRoomsBinding.bind(layoutInflater.inflate(R.layout.fragment_sub_rooms, parent, false))
}
