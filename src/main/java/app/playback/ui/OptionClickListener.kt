/*
 * Passes a click on an option row to the callback, with the item the row's holder shows at click
 * time rather than the one it showed when the listener was made.
 */
package app.playback.ui

import android.os.Parcelable
import android.view.View
import app.binding.DelegateBindingBuilder
import com.brilaro.student.databinding.ViewRecordingBinding

/**
 * A click on an option row of the OptionsFragment (case 2 of app.chat.ui.AudienceClickListener):
 * hands the holder's current item to the callback.
 */
class OptionClickListener(
    private val onClick: (OptionItem<Parcelable>) -> Unit,
    private val holder: DelegateBindingBuilder<OptionItem<Parcelable>, ViewRecordingBinding>,
) : View.OnClickListener {
    override fun onClick(view: View) = onClick(holder.item)
}
