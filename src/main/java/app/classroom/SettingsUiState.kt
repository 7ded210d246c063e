/*
 * Settings screen state whose toString prints the label SettingsUi.
 */
package app.classroom

data class SettingsUiState(val showTips: Boolean, val chromaEnabled: Boolean) {
    override fun toString() = "SettingsUi(showTips=$showTips, chromaEnabled=$chromaEnabled)"
}
