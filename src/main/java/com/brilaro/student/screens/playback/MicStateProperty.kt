/*
 * Singleton property reference that delegates every call to the settings' microphone-state
 * property.
 */
package com.brilaro.student.screens.playback

import avatar.CurrentUserSettings
import avatar.MicState
import kotlin.reflect.KProperty1

object MicStateProperty : KProperty1<CurrentUserSettings, MicState> by CurrentUserSettings::micState
