/*
 * Running it stores the enabled flag in the tips repository's tipsEnabled setting.
 */
package app.classroom

import com.brilaro.student.viewmodel.SettingsViewModel

class UpdateTipsCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    fun run() {
        viewModel.tipsRepository.tipsEnabled.set(enabled)
    }
}
