/*
 * Shows a dialog explaining audio mode, with three HTML-formatted help texts, an image loaded
 * through the injected Glide request manager, and a button that dismisses it. The view binding
 * comes from a delegate tied to this fragment, and setUpViews fills the bound views. Back press
 * and taps outside also close the dialog, and the activity window's system bars are shown again
 * when its view is destroyed.
 */
package app.lobby

import android.os.Bundle
import android.text.Html
import android.view.View
import app.debugui.FragmentViewBindingDelegate
import app.ui.util.setThrottledClickListener
import app.ui.util.showSystemBarsForWindow
import com.bumptech.glide.RequestManager
import com.brilaro.student.databinding.AudioModeInfoFragmentBinding
import com.brilaro.students.R
import javax.inject.Inject

class AudioModeInfoDialogFragment : AudioModeInfoBaseFragment() {

    @Inject
    lateinit var imageLoader: RequestManager

    private val bindingDelegate = FragmentViewBindingDelegate(AudioModeInfoFragmentBinding::class.java, this)
    val binding: AudioModeInfoFragmentBinding by bindingDelegate

    override fun onDestroyView() {
        // If the fragment is no longer attached, activity is null and nothing is called.
        activity?.window?.let(::showSystemBarsForWindow)
        super.onDestroyView()
    }

    override fun setUpViews(view: View) {
        // The strings are parsed with fromHtml so any markup they hold shows as styled text
        // instead of raw tags.
        binding.description1.text = Html.fromHtml(requireContext().getString(R.string.audio_mode_help1), Html.FROM_HTML_MODE_LEGACY)
        binding.description2.text = Html.fromHtml(requireContext().getString(R.string.audio_mode_help2), Html.FROM_HTML_MODE_LEGACY)
        binding.description3.text = Html.fromHtml(requireContext().getString(R.string.audio_mode_help3), Html.FROM_HTML_MODE_LEGACY)

        imageLoader.load(R.raw.audio_mode_help).into(binding.image)

        binding.gotItButton.setThrottledClickListener { dismiss() }
    }

    override fun getTheme() = R.style.ReviewDialog

    /**
     * setCancelable allows back press to close the dialog, and setCanceledOnTouchOutside adds taps
     * outside its window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super
        .onCreateDialog(savedInstanceState)
        .apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
}
