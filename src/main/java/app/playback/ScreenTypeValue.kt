package app.playback

import app.presentation.SessionDataPresentationScreen

/** The wire value of a screen (its name), as YoutubeScreenJsonBuilder reads it. */
fun SessionDataPresentationScreen.getValue(): String = name
