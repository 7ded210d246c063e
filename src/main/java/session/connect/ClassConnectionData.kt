/*
 * Holds the URL settings and room name for joining a class, and is parcelable so it can travel in
 * a Bundle or Intent.
 */
package session.connect

import android.os.Parcelable
import app.playback2.UrlSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassConnectionData(
    val url: UrlSettings,
    val roomName: String
) : Parcelable
