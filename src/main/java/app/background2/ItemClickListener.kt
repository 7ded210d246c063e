/*
 * Click listener for an image row that reports the row's ImageFile to a callback.
 */
package app.background2

import android.view.View
import app.background3.VirtualBackground.ImageFile
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** A tap on one of the user's image rows: the row's image goes to [onItemClick]. */
class ItemClickListener(
    private val onItemClick: (ImageFile) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<BackgroundItem.FileItem, *>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The item is read when the tap happens, so a recycled holder reports the image it
        // currently shows rather than the one it was first bound to.
        onItemClick(holder.item.item)
    }
}
