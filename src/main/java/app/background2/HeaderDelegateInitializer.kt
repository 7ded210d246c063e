/*
 * Sets up the header view holder so that each bind writes the current header item's title into the
 * binding's title view, and the bind block runs again whenever the holder gets a new item.
 */
package app.background2

import com.brilaro.student.databinding.BackgroundItemHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object HeaderDelegateInitializer : Function1<AdapterDelegateViewBindingViewHolder<BackgroundItem.HeaderItem, BackgroundItemHeaderBinding>, Unit> {
	override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<BackgroundItem.HeaderItem, BackgroundItemHeaderBinding>) {
		adapterDelegateViewBinding.bind {
			adapterDelegateViewBinding.binding.title.setText(adapterDelegateViewBinding.item.title)
		};
	}
}
