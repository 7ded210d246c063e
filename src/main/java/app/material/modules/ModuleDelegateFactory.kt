/*
 * Builds the per-holder setup block the adapter-delegate DSL runs for each created view holder. It
 * registers a new ModuleItemBinder as that holder's bind callback, so every bind redraws the row
 * through it.
 */
package app.material.modules

import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.ItemPacedMaterialBinding
import playback.PlaybackModule2
import app.playback2.PlaybackAssignmentContent
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ModuleDelegateFactory(
    val glide: RequestManager,
    onStop: StopModuleAction,
    onTaskClick: ModuleSelectHandler,
) : (AdapterDelegateViewBindingViewHolder<UiModuleListEntry, ItemPacedMaterialBinding>) -> Unit {
    /**
     * StopModuleAction is itself a () -> Unit, so it is kept here under that plain type for the
     * binder.
     */
    val onStop: () -> Unit = onStop
    val onTaskClick: (module: PlaybackModule2, task: PlaybackAssignmentContent) -> Unit = onTaskClick

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<UiModuleListEntry, ItemPacedMaterialBinding>) {
        delegate.bind(ModuleItemBinder(delegate, glide, onStop, onTaskClick))
    }
}
