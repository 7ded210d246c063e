package app.classroom.control

import nk.JsonFieldName

/**
 * Serialized under the JSON key "mute"; the default false asks for unmute.
 */
data class RequestMuteUnMuteEvent(@JsonFieldName("mute") val mute: Boolean = false,
                                  )
