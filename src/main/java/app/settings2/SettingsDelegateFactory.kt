/*
 * Sets up each row delegate by registering a SettingsItemBinder as its bind step. The binder pairs
 * the builder with the screen's audio handler, so row clicks reach that handler.
 */
package app.settings2

import app.conference.ui.UiAudioDevice
import bindingdelegate.DelegateBindingBuilder
import com.brilaro.student.databinding.ItemSettingsBinding
import com.brilaro.student.screens.settings.SettingsFragment

class SettingsDelegateFactory(private val onItemClick: SettingsFragment.AudioOptionHandler) :
    Function1<DelegateBindingBuilder<UiAudioDevice, ItemSettingsBinding>, Unit> {

    override fun invoke(
        builder: DelegateBindingBuilder<UiAudioDevice, ItemSettingsBinding>
    ) {
        builder.onBind(SettingsItemBinder(builder, onItemClick))
    }
}
