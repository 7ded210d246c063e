package app.playback.ui

import app.participants2.ParticipantHolder

/** The switch-selected-screen repository the holder was built with, as the screen-change job reads it. */
internal val ParticipantHolder.screenState: Any get() = repository
