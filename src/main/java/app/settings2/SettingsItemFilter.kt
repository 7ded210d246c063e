/*
 * Matches the settings row delegate to any UiAudioDevice, ignoring list and position.
 */
package app.settings2

import app.conference.ui.UiAudioDevice

class SettingsItemFilter(arity: Int) : Function3<Any, List<UiAudioDevice>, Int, Boolean> {

    override fun invoke(item: Any, items: List<UiAudioDevice>, position: Int): Boolean {
        return item is UiAudioDevice
    }
}
