/*
 * Shows audio devices as settings rows through one view-binding delegate: the filter accepts each
 * UiAudioDevice, the inflater builds rows, and the delegate factory binds each row and sends
 * clicks to the audio handler. Every new list goes through setItems, which refreshes the whole
 * list. The adapter must be attached to a RecyclerView before setItems runs, because setItems
 * reads that view.
 */
package app.settings2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conference.ui.UiAudioDevice
import bindingdelegate.DelegateBindingBuilder
import bindingdelegate.ViewBindingDelegate
import com.brilaro.student.databinding.ItemSettingsBinding
import com.brilaro.student.screens.settings.SettingsFragment
import ui.delegate.DelegationAdapter

class SettingsAdapter(audioOptionHandler: SettingsFragment.AudioOptionHandler) :
    DelegationAdapter<List<UiAudioDevice>>(
        ViewBindingDelegate(inflater = ItemSettingsInflater.instance,
        isViewType = SettingsItemFilter(3) as Function3<Any, List<UiAudioDevice>, Int, Boolean>,
        delegateBindingBuilder = SettingsDelegateFactory(audioOptionHandler) as Function1<DelegateBindingBuilder<UiAudioDevice, ItemSettingsBinding>, Unit>,
        bindingFactory = ParentBindingFactory.instance as Function1<ViewGroup, ItemSettingsBinding>)) {
    /**
     * Set only in onAttachedToRecyclerView; reading it before then throws.
     */
    lateinit var recyclerView: RecyclerView
    var onItemClick: ((UiAudioDevice) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** The list as the screen hands it on. */
    fun submitList(items: List<UiAudioDevice>) = setItems(items)

    override fun setItems(items: List<UiAudioDevice>?) {
        super.setItems(items)
        // Updates are not allowed while a layout pass runs, so defer them.
        if (recyclerView.isComputingLayout) {
            // Posting runs the refresh after the current layout pass ends.
            recyclerView.post { notifyDataSetChanged() }
        } else {
            notifyDataSetChanged()
        }
    }
}
