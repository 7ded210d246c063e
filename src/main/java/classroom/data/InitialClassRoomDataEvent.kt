package classroom.data

import json.JsonFieldName

/**
 * The notifications key is mapped onto this list.
 */
data class InitialClassRoomDataEvent(
    @field:JsonFieldName("notifications")
    val notifications: List<ClassRoomDataNotification>,
)
