/*
 * Publishes a newly entered URL to the model's input flow and then records it as current, skipping
 * a URL equal to the current one.
 */
package app.login.async

import com.brilaro.student.screens.login.SetupViewModel

class UrlChangedCoroutine(
    private val model: SetupViewModel,
    private val url: String
) {
    suspend fun run() {
        if (url != model.currentUrl.value) {
            model.urlInput.emit(url)
            model.currentUrl.value = url
        }
    }
}
