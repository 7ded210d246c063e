/*
 * Registers a BackgroundFileDelegate as the bind step for AssetItem rows. It hands that delegate
 * the Glide request manager, the tap callback that receives the asset, and the long-press callback
 * that receives the whole row.
 */
package app.background2

import adapter.DelegateBindingBuilder
import app.background3.VirtualBackground
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.BackgroundItemViewBinding

class FileItemDelegate(
    val glide: RequestManager,
    val onFileClick: (VirtualBackground.Asset) -> Unit,
    val onLongClick: (BackgroundItem.AssetItem) -> Unit
) :
    (DelegateBindingBuilder<BackgroundItem.AssetItem, BackgroundItemViewBinding>) -> Unit {
    override fun invoke(p1: DelegateBindingBuilder<BackgroundItem.AssetItem, BackgroundItemViewBinding>) {
        p1.onBind(BackgroundFileDelegate(p1, glide, onFileClick, onLongClick))
    }
}
