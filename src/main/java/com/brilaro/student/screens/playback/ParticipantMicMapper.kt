/*
 * Maps a settings object to its microphone state by reading the given property reference;
 * MicStateProperty fits as that reference.
 */
package com.brilaro.student.screens.playback

import avatar.CurrentUserSettings
import avatar.MicState
import kotlin.reflect.KProperty1

class ParticipantMicMapper(
    private val lookup: KProperty1<CurrentUserSettings, MicState>,
) : (CurrentUserSettings) -> MicState {

    override fun invoke(value: CurrentUserSettings): MicState = lookup.get(value)

}
