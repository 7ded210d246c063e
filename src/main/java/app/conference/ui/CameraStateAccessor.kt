/*
 * A property reference to CurrentUserSettings.cameraState, carrying its JVM getter signature. get
 * casts the receiver, so any other receiver type throws ClassCastException.
 */
package app.conference.ui

import avatar.CurrentUserSettings
import kotlin.jvm.internal.PropertyReference1Impl

object CameraStateAccessor : PropertyReference1Impl(
    CurrentUserSettings::class.java,
    "cameraState",
    "getCameraState()Lcom/brilaro/features/participants/entities/CameraState;",
    0
) {

    override fun get(receiver: Any?): Any? = (receiver as CurrentUserSettings).cameraState

}
