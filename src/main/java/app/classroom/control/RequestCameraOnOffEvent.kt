package app.classroom.control

import nk.JsonFieldName

/**
 * Serialized under the JSON key "disable"; the default false asks for the camera to be on.
 */
data class RequestCameraOnOffEvent(@JsonFieldName("disable") val disable: Boolean = false)
