/*
 * Carries the notifications list, read by Gson from the JSON "notifications" field.
 */
package classroom.data

import com.google.gson.annotations.SerializedName
data class InitialClassRoomDataEvent(
    @field:SerializedName("notifications")
    val notifications: List<ClassRoomDataNotification>,
)
