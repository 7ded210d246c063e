package app.whiteboard

import nk.b_2

/**
 * Wraps the settings under a "settings" key in the event payload.
 */
data class WhiteboardSettingsEvent(
    @field:b_2("settings") val settings: WhiteboardSettings
)
