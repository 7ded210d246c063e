/*
 * Turns a property reference into a plain function that reads a MicState from a
 * CurrentUserSettings instance.
 */
package app.conference.ui

import avatar.CurrentUserSettings
import avatar.MicState
import kotlin.reflect.KProperty1

internal class PropertyLookupRef(
    private val _lookup: KProperty1<CurrentUserSettings, MicState>,
) : Function1<CurrentUserSettings, MicState> {
    override fun invoke(settings: CurrentUserSettings): MicState =
        _lookup.get(settings)

}
