/*
 * Binds one asset row of the background list: it wires a throttled tap and a long press, loads the
 * asset image with Glide, and shows or hides the selection mark from the item's current flag.
 */
package app.background2

import adapter.DelegateBindingBuilder
import androidx.core.view.isVisible
import app.background3.VirtualBackground
import app.ui.util.setThrottledClickListener
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.BackgroundItemViewBinding

class BackgroundFileDelegate(
    val binding: DelegateBindingBuilder<BackgroundItem.AssetItem, BackgroundItemViewBinding>,
    val glide: RequestManager,
    val onFileClick: (VirtualBackground.Asset) -> Unit,
    val onLongClick: (BackgroundItem.AssetItem) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val view = binding.binding
        view.root.setThrottledClickListener {
            // binding.item() is called inside the listener, so the item is looked up when the tap
            // happens, not when the listener is set.
            onFileClick(binding.item().item)
        }
        view.root.setOnLongClickListener {
            onLongClick(binding.item())
            // Returning true consumes the long press, so no click is also delivered for it.
            true
        }
        glide.load("file:///android_asset/${binding.item().item.name}")
            .into(view.image)

        view.selected.isVisible = binding.item().current
    }
}
