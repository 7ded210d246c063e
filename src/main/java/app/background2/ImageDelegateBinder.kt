/*
 * Binder for the upload row in the background list. It sets a fixed icon and label on every bind
 * and ignores the holder's item.
 */
package app.background2

import android.view.View
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.BackgroundItemPlaceBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The upload row ("Upload image"): binds no item data; a tap runs [onClick] (the image picker), as
 * addImageDelegate's row does.
 */
class ImageDelegateBinder(
    private val onClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<BackgroundItem.AddItem, BackgroundItemPlaceBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BackgroundItem.AddItem, BackgroundItemPlaceBinding>) {
        // All setup runs inside bind, so a recycled holder has its listener, image, label and
        // selection mark reset each time it is shown.
        holder.bind {
            // The callback takes no arguments because the upload row carries no data to pass on.
            holder.binding.root.setThrottledClickListener { onClick() }
            holder.binding.image.setImageResource(R.drawable.background_add)
            holder.binding.label.text = holder.getString(R.string.upload_image)
            // Hidden because the upload row is never a current selection.
            holder.binding.selected.visibility = View.GONE
        }
    }
}
