/*
 * Pushes a collection of audio devices into the receiving settings fragment's adapter as a list;
 * the receiver must be a SettingsFragment, or the cast throws.
 */
package app.settings2

import app.conference.ui.UiAudioDevice
import com.brilaro.student.screens.settings.SettingsFragment
import reference.FunctionReferenceBase

class ItemsUpdateHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<Collection<*>, Unit> {

    override fun invoke(items: Collection<*>) {
        (receiver as SettingsFragment).audioDeviceAdapter.setItems(items.toList() as List<UiAudioDevice>)
    }
}
