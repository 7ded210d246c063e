/*
 * Fills one file-item row each time its holder is bound. It attaches the click and long-click
 * listeners, loads the file's path into the image view through Glide, and shows the selection
 * marker only for the current item. Payloads are ignored, so every rebind repeats all of these
 * steps.
 */
package app.background2

import android.view.View
import app.background3.VirtualBackground.ImageFile
import app.ui.util.setThrottledClickListener
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.BackgroundItemViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BackgroundItemBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<BackgroundItem.FileItem, BackgroundItemViewBinding>,
  private val glide: RequestManager,
  private val onItemClick: (ImageFile) -> Unit,
  private val onItemLongClick: (BackgroundItem.FileItem) -> Unit
) : (List<Any>) -> Unit {
  override fun invoke(payloads: List<Any>) {
    with(holder.binding) {
      root.setThrottledClickListener(ItemClickListener(onItemClick, holder))
      root.setOnLongClickListener(
        ItemLongClickListener(
          holder,
          onItemLongClick
        )
      )
      // holder.item is read at bind time, so the path and the current flag come from whichever
      // item is bound to this holder now.
      glide.asDrawable().load(holder.item.item.path).into(image)
      selected.visibility = when {
        holder.item.current -> View.VISIBLE
        else -> View.GONE
      }
    }
  }
}
