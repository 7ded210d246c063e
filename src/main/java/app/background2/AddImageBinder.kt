/*
 * Builds the adapter delegate for the add-image tile of the background grid. It inflates
 * PlaceItemLayout and, on each bind, sets a fixed icon and label and wires the caller's callback.
 */
package app.background2

import android.view.View
import app.listeners.ClickDispatcher
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun addImageDelegate(onClick: () -> Unit) =
    adapterDelegateViewBinding<BackgroundItem.AddItem, BackgroundItem, BackgroundItemPlaceBinding>(PlaceItemLayout) {
        bind {
            // The listener is set again on every bind, and it replaces the one from the last bind
            // on a recycled view, so only the current onClick fires.
            ViewUtils.setThrottledClickListener(binding.root, ClickDispatcher(onClick, 1))
            val itemBinding = binding
            itemBinding.image.setImageResource(R.drawable.background_add)
            val label = itemBinding.label
            val string = getString(R.string.upload_image)
            label.text = string
            val selected = itemBinding.selected
            // AddItem carries no current flag, so the selection mark is always hidden on this
            // tile.
            selected.visibility = View.GONE
        }
    }
