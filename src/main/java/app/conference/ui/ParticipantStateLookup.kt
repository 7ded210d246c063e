/*
 * Function reference that reads a nullable CameraState from CurrentUserSettings by calling get on
 * its receiver. The receiver must be a KProperty1, such as CameraStateProperty; anything that is
 * not a KProperty1 makes the cast throw.
 */
package app.conference.ui

import avatar.CameraState
import avatar.CurrentUserSettings
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KProperty1

class ParticipantStateLookup(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (CurrentUserSettings) -> CameraState? {
    override fun invoke(it: CurrentUserSettings): CameraState? {
        @Suppress("UNCHECKED_CAST")
        return (this.receiver as KProperty1<CurrentUserSettings, CameraState?>).get(it)
    }
}
