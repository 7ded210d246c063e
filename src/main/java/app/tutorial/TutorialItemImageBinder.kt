/*
 * Loads the holder's current Integer item with Glide into the item's image view. Payloads are
 * ignored, so every bind does a full reload.
 */
package app.tutorial

import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.ViewTutorialItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateBindingBuilder

class TutorialItemImageBinder(
    private val requestManager: RequestManager,
    private val holder: DelegateBindingBuilder<Int, ViewTutorialItemBinding>,
) : Function1<List<*>, Unit> {

    override fun invoke(payloads: List<*>) {
        requestManager.load(holder.item).into(holder.binding.image)
    }
}
