/*
 * Maps a settings object to its camera state by reading the given property reference;
 * CameraStateProperty fits as that reference.
 */
package com.brilaro.student.screens.playback

import avatar.CameraState
import avatar.CurrentUserSettings
import kotlin.reflect.KProperty1

class ParticipantCameraMapper(
    private val lookup: KProperty1<CurrentUserSettings, CameraState>,
) : (CurrentUserSettings) -> CameraState {

    override fun invoke(value: CurrentUserSettings): CameraState = lookup.get(value)

}
