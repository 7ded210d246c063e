/*
 * Inflates background_item_place without attaching it and binds it. addImageDelegate uses this for
 * its layout.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R

/**
 * Its body is the same as Place, so a change to either layout path must be made in both.
 */
val PlaceItemLayout: (LayoutInflater, ViewGroup) -> BackgroundItemPlaceBinding = { layoutInflater, parent ->
    BackgroundItemPlaceBinding.bind(layoutInflater.inflate(R.layout.background_item_place, parent, false))
}
