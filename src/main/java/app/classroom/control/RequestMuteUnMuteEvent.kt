/*
 * Gson payload for a mute request; if the mute field is absent, it reads as false.
 */
package app.classroom.control

import com.google.gson.annotations.SerializedName
data class RequestMuteUnMuteEvent(@SerializedName("mute") val mute: Boolean = false,
                                  )
