/*
 * Inflates background_item_view and binds it, with attachToRoot false so that the RecyclerView
 * adds the view itself.
 */
package app.background2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilaro.student.databinding.BackgroundItemViewBinding
import com.brilaro.students.R

/**
 * The parent still supplies layout params for the root, though the view is not attached to it.
 */
val ViewItem: (LayoutInflater, ViewGroup) -> BackgroundItemViewBinding = { layoutInflater, parent ->
    BackgroundItemViewBinding.bind(layoutInflater.inflate(R.layout.background_item_view, parent, false))
}
