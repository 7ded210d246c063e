/*
 * Supplies the per-holder setup block for an adapter-delegate view-binding delegate of file items.
 * When it is invoked with a view holder, it registers a BackgroundItemBinder as that holder's bind
 * callback and hands over the Glide request manager and both click callbacks unchanged.
 */
package app.background2

import app.background3.VirtualBackground.ImageFile
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.BackgroundItemViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BackgroundAdapterDelegate(
  private val glide: RequestManager,
  private val onItemClick: (ImageFile) -> Unit,
  private val onItemLongClick: (BackgroundItem.FileItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<BackgroundItem.FileItem, BackgroundItemViewBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BackgroundItem.FileItem, BackgroundItemViewBinding>) {
    holder.bind(
      BackgroundItemBinder(
        holder,
        glide,
        onItemClick,
        onItemLongClick
      )
    )
  }
}
