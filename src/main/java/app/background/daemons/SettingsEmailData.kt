/*
 * Pairs the datasource settings with an email; toString labels it Data.
 */
package app.background.daemons

import app.playback2.UrlSettings

data class SettingsEmailData(val settings: UrlSettings?, val email: String) {
    override fun toString(): String = "Data(settings=$settings, email=$email)"
}
