/*
 * A rating dialog the user can't cancel by back, by tapping outside or through a cancel call; the
 * confirm button dismisses it after posting the review to analytics. Tapping a star stores its
 * 1-based position in the view model's rating, and the reviewCount observer lights that many stars
 * from the left. The file also aliases the dialog's base class and adds the star-icon extension.
 */
package app.conference.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.brilaro.student.databinding.DialogReviewClassBinding
import com.brilaro.student.viewmodel.ClassReviewViewModel
import com.brilaro.students.R
import app.ui.util.ViewUtils
import app.debugui.FragmentViewBindingDelegate

class ReviewClassDialog : ReviewDialogBase() {

    val viewModel: ClassReviewViewModel by viewModels()

    companion object

    private val binding: DialogReviewClassBinding by FragmentViewBindingDelegate(DialogReviewClassBinding::class.java, this)

    /**
     * Enabled from construction, so it consumes every back press while registered.
     */
    private val backCallback = ReviewBackCallback(true)

    class ReviewBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // Back presses are consumed without any action.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        viewModel.reviewCount.observe(viewLifecycleOwner) { ratingCount ->
            for ((index, v) in ratingStars().withIndex()) {
                // A count of 3 lights indices 0 to 2 and dims 3 and 4; a count of 0 or less dims
                // all five.
                v.setActive(index <= (ratingCount - 1))
            }
        }

        binding.title.text = getString(R.string.ask_rating_text)

        // Each star sets the rating to its position (the second star: 2).
        for ((index, star) in ratingStars().withIndex()) ViewUtils.setThrottledClickListener(star, { viewModel.rating.value = index + 1 })


        ViewUtils.setThrottledClickListener(binding.confirm, {
            // The review is posted before dismiss(), so it is sent even though the dialog closes
            // at once.
            viewModel.postReviewToAnalytics()
            dismiss()
        })
    }

    /**
     * This order sets each star's index both for the rating it writes and for when it lights, so
     * reordering changes what each star means.
     */
    private fun ratingStars(): List<AppCompatImageView> {
        return listOf(
            binding.rating1,
            binding.rating2,
            binding.rating3,
            binding.rating4,
            binding.rating5
        )
    }

    override fun getTheme(): Int {
        return R.style.ReviewDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Cancel and outside-touch are both off, leaving the confirm button as the dismissal path
        // shown here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(ConsumeKeyListener())

        return dialog
    }
}

/** The review dialog's injecting base under the name the dialog extends it by. */
typealias ReviewDialogBase = ReviewClassDialogBase

/** Lights a rating star (active) or dims it. */
internal fun AppCompatImageView.setActive(active: Boolean) =
    setImageResource(if (active) R.drawable.ic_star_active else R.drawable.ic_star_inactive)
