package app.screen2

import app.screen.ScreenType
import app.serialization.JsonFieldName

/**
 * Either field may carry the target screen; both may be absent in a payload.
 */
data class SwitchScreenData(
    @JsonFieldName("screen") val screen: ScreenType?,
    @JsonFieldName("directClassToScreen") val directScreen: ScreenType?
)
