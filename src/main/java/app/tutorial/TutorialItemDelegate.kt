/*
 * Configures an adapter delegate for Integer items with tutorial item bindings, attaching an image
 * binder that shares the holder and the Glide request manager.
 */
package app.tutorial

import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.ViewTutorialItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateBindingBuilder

class TutorialItemDelegate(private val requestManager: RequestManager) :
    Function1<DelegateBindingBuilder<Int, ViewTutorialItemBinding>, Unit> {
    override fun invoke(
        dsl: DelegateBindingBuilder<Int, ViewTutorialItemBinding>,
    ) {
        dsl.bind(TutorialItemImageBinder(requestManager, dsl))
    }
}
