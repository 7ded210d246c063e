/*
 * Inflates background_item_place and binds it, with attachToRoot false so that the RecyclerView
 * attaches the view itself.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R

/**
 * Passing the parent still lets the layout params of the root resolve against it.
 */
val Place: (LayoutInflater, ViewGroup) -> BackgroundItemPlaceBinding = { layoutInflater, parent ->
    BackgroundItemPlaceBinding.bind(layoutInflater.inflate(R.layout.background_item_place, parent, false))
}
