/*
 * Sets up a class-document list item: it builds a SharedDocLoader over the builder's context and
 * binding, then registers a BelraTraListUpdater for binds.
 */
package app.conference.ui

import com.brilaro.student.databinding.FragmentBelraTraBinding
import adapters.DelegateBindingBuilder
import docs.SharedDocLoader
import app.screen.UiState

object BelraTraDelegateBinder :
    Function1<DelegateBindingBuilder<UiState.UiClassDoc, FragmentBelraTraBinding>, Unit> {
    override operator fun invoke(
        builder: DelegateBindingBuilder<UiState.UiClassDoc, FragmentBelraTraBinding>
    ) {
        val adapter =
            SharedDocLoader(builder.context, builder.binding)
        // The updater ignores payloads, so every bind reloads the item's link.
        builder.bind(BelraTraListUpdater(adapter, builder))
    }
}
