/*
 * Reads a MicState from CurrentUserSettings through the given property reference, such as
 * MicStatePropertyReference.MIC_STATE_PROPERTY.
 */
package app.conference.ui

import avatar.CurrentUserSettings
import avatar.MicState
import kotlin.reflect.KProperty1

class ParticipantStateMapper(private val lookup: KProperty1<CurrentUserSettings, MicState>) : (CurrentUserSettings) -> MicState {
    override fun invoke(settings: CurrentUserSettings): MicState {
        return lookup.get(settings)
    }
}
