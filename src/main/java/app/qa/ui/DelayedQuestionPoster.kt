/*
 * Waits one second, then launches answerQuestionCoroutine in the view model's scope, so sending
 * does not depend on the caller's coroutine.
 */
package app.qa.ui

import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.qa.QAFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedQuestionPoster(fragment: QAFragment, message: String) {
    delay(1000L)
    fragment.viewModel.viewModelScope.launch {
        fragment.viewModel.answerQuestionCoroutine(message)
    }
}
