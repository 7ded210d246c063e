/*
 * Passes the name and the capitalize flag unchanged to AppPreferences.formatName and returns its
 * result.
 */
package com.brilaro.student.app.util

import app.storage.AppPreferences

/** The app's name formatter ([AppPreferences.formatName]) under the name the dashboard uses. */
object NameFormatter {
    fun format(name: String, capitalize: Boolean): String = AppPreferences.formatName(name, capitalize)
}
