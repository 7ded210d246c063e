/*
 * Gson model holding the panel-mode flag and the panelists list as raw text.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class PanelListData(

    @SerializedName("isPanelModeActive")
    val enable  : Boolean? = null,

    @SerializedName("panelists")
    val panelists  : String? = null,

)
