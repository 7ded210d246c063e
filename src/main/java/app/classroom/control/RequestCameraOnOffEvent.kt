/*
 * Gson payload for a camera request; if the disable field is absent, it reads as false.
 */
package app.classroom.control

import com.google.gson.annotations.SerializedName
data class RequestCameraOnOffEvent(@SerializedName("disable") val disable: Boolean = false)
