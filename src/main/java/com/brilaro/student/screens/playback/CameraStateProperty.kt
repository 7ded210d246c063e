/*
 * Singleton property reference that delegates every call to the settings' camera-state property.
 */
package com.brilaro.student.screens.playback

import avatar.CameraState
import avatar.CurrentUserSettings
import kotlin.reflect.KProperty1

object CameraStateProperty : KProperty1<CurrentUserSettings, CameraState> by CurrentUserSettings::cameraState
