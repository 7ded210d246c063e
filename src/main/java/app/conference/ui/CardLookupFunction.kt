/*
 * Wraps a property reference so a CurrentUserSettings maps to its CameraState by reading that
 * property.
 */
package app.conference.ui

import avatar.CameraState
import avatar.CurrentUserSettings
import kotlin.reflect.KProperty1

class CardLookupFunction(val dao: KProperty1<CurrentUserSettings, CameraState>) : (CurrentUserSettings) -> CameraState {
    override fun invoke(it: CurrentUserSettings): CameraState {
        return dao.get(it)
    }
}
