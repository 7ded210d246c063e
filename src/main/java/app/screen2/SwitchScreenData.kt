/*
 * Gson model of a screen switch event; either key may be missing and is then null.
 */
package app.screen2

import app.presentation.SessionDataPresentationScreen as ScreenType
import com.google.gson.annotations.SerializedName
data class SwitchScreenData(
    @SerializedName("screen") val screen: ScreenType?,
    @SerializedName("directClassToScreen") val directScreen: ScreenType?
)
