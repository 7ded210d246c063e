/*
 * Property reference to CurrentUserSettings.cameraState whose get casts the receiver; any other
 * receiver, including null, makes the cast throw.
 */
package app.conference.ui

import avatar.CurrentUserSettings
import kotlin.jvm.internal.PropertyReference1Impl

class CameraStateProperty : PropertyReference1Impl(
    CurrentUserSettings::class.java,
    "cameraState",
    "getCameraState()Lcom/brilaro/features/participants/entities/CameraState;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CurrentUserSettings).cameraState
    }
}
