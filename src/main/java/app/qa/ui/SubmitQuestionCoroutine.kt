/*
 * Sends the typed message and subject with the third sendQuestion argument false, then pops the
 * back stack once sendQuestion has returned.
 */
package app.qa.ui

import androidx.navigation.fragment.findNavController
import com.brilaro.student.screens.qa.PostQuestionFragment

suspend fun submitQuestionCoroutine(fragment: PostQuestionFragment) {
    val viewModel = fragment.viewModel
    viewModel.sendQuestion(fragment.binding.messageEdit.text.toString(), fragment.binding.subjectEdit.text.toString(), false)
    fragment.findNavController().popBackStack()
}
