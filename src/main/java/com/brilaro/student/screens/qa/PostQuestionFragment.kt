/*
 * Lets the user enter a question subject and post it either named or anonymously, through
 * submitQuestionCoroutine or submitAnonymousQuestionCoroutine launched in the view lifecycle
 * scope. Both post buttons start disabled and then follow whether the subject field holds
 * non-blank text. Independently of posting, the screen leaves whenever the view model's
 * rightPaneOpenState turns false.
 */
package com.brilaro.student.screens.qa

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.qa.ui.submitAnonymousQuestionCoroutine
import app.qa.ui.submitQuestionCoroutine
import com.brilaro.student.databinding.FragmentQaPostBinding
import com.brilaro.students.R
import app.ui.util.setEnabledWithAlpha
import app.ui.util.setThrottledClickListener
import app.conference.ui.InsetsMarginApplier
import app.room.QaBaseFragment
import app.debugui.FragmentViewBindingDelegate

class PostQuestionFragment :
    QaBaseFragment(R.layout.fragment_qa_post) {

    val binding: FragmentQaPostBinding by
        FragmentViewBindingDelegate(FragmentQaPostBinding::class.java, this)

    val viewModel: QAViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The back and cancel buttons use different base-class helpers, goBack and
            // navigateBack, so changing one does not change the other.
            back.setThrottledClickListener { goBack() }
            cancel.setThrottledClickListener { navigateBack() }
            // Both buttons start disabled because only the text listener below enables them, and
            // it runs only when the subject text changes.
            post.setEnabledWithAlpha(false)
            postAnonymous.setEnabledWithAlpha(false)

            // Posting is only possible once a subject has been entered
            subjectEdit.addTextChangedListener {
                binding.post.setEnabledWithAlpha(!it.isNullOrBlank())
                binding.postAnonymous.setEnabledWithAlpha(!it.isNullOrBlank())
            }

            // Only an explicit false closes the screen; a null value and true both leave it open.
            viewModel.rightPaneOpenState.observe(viewLifecycleOwner) { isOpen ->
                if (isOpen == false) {
                    navigateBack()
                }
            }

            post.setThrottledClickListener {
                val text = binding.subjectEdit.text.toString()
                // Re-checked here even though the buttons are disabled for blank text, so a click
                // racing a text change never posts an empty question.
                // Leaves only after posting (submitQuestionCoroutine); a blank subject keeps the screen open.
                if (text.isNotBlank()) viewLifecycleOwner.lifecycleScope.launch { submitQuestionCoroutine(this@PostQuestionFragment) }
            }

            postAnonymous.setThrottledClickListener {
                val text = binding.subjectEdit.text.toString()
                // Uses the same blank-subject guard as the named post. Launching in
                // viewLifecycleOwner's lifecycleScope ties the coroutine to the view, so it is
                // cancelled if the view is destroyed mid-post.
                if (text.isNotBlank()) viewLifecycleOwner.lifecycleScope.launch { submitAnonymousQuestionCoroutine(this@PostQuestionFragment) }
            }

            // Window insets go to InsetsMarginApplier with the start and end safe guidelines, the
            // same setup QAFragment uses.
            root.setOnApplyWindowInsetsListener(
                InsetsMarginApplier(startSafeGuideLine, endSafeGuideLine)
            )
        }
    }
}
