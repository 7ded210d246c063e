/*
 * Recording status payload that Gson reads from the status and hibernation fields.
 */
package app.recording2

import com.google.gson.annotations.SerializedName
data class RecordingStatusEvent(
    @SerializedName("status") val status: Int,
    @SerializedName("hibernation") val hibernation: Boolean,
) {
    val isHibernation: Boolean get() = hibernation
}
