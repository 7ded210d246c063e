package app.playback.ui

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.brilaro.student.screens.playback.OptionsFragment

/**
 * Sends the selected option's data back as the fragment result and removes the options fragment.
 */
internal class OptionsResultHandler(private val optionsFragment: OptionsFragment<*>) : (OptionItem<*>) -> Unit {

    /**
     * The result goes under "key:options" with the item's data as "extra:result", and then the
     * options fragment removes itself from its parent manager.
     */
    override operator fun invoke(option: OptionItem<*>) {
        optionsFragment.setFragmentResult("key:options", bundleOf("extra:result" to option.data))
        optionsFragment.parentFragmentManager.beginTransaction()
            .remove(optionsFragment)
            .commit()
    }
}
