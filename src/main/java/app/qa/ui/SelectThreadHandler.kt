/*
 * Handles a thread tap by launching SelectThreadCoroutine in the view model's scope, so the
 * selection runs for as long as the view model lives.
 */
package app.qa.ui

import com.brilaro.student.screens.qa.QAFragment
import app.chat.QaThreadData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelectThreadHandler(
    private val fragment: QAFragment
) : (QaThreadData) -> Unit {
    override fun invoke(item: QaThreadData) {
        val model = fragment.getViewModel()
        model.viewModelScope.launch {
            SelectThreadCoroutine(model, item)(this)
        }
    }
}
