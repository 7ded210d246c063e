/*
 * Setup block for a recording-option row: it registers a RecordingItemBinder, built from this
 * builder and the onBind callback, as the row's bind callback.
 */
package app.playback.ui

import android.os.Parcelable
import com.brilaro.student.databinding.ViewRecordingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PlaybackAdapterDelegate(
    private val onBind: (OptionItem<Parcelable>) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<OptionItem<Parcelable>, ViewRecordingBinding>) -> Unit {

    override fun invoke(builder: AdapterDelegateViewBindingViewHolder<OptionItem<Parcelable>, ViewRecordingBinding>) = with(builder) {
        bind(RecordingItemBinder(builder, onBind))
    }
}
