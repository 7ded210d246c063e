/*
 * Shows the option item's title in the recording row and sets a throttled click listener that
 * hands the onClick callback and the holder to OptionClickListener, rebuilt on every bind.
 */
package app.playback.ui

import android.os.Parcelable
import app.binding.DelegateBindingBuilder
import app.ui.util.setThrottledClickListener
import com.brilaro.student.databinding.ViewRecordingBinding

class RecordingItemBinder(
	private val holder: DelegateBindingBuilder<OptionItem<Parcelable>, ViewRecordingBinding>,
	private val onClick: (OptionItem<Parcelable>) -> Unit
) : (List<Any?>) -> Unit {
	override fun invoke(p1: List<Any?>) {
		holder.binding.apply {
			title.text = holder.value.title
			root.setThrottledClickListener(
				OptionClickListener(onClick, holder))
		}
	}
}
