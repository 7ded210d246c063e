/*
 * Gson model that maps the key restrictedToStaffOnly onto the property enable.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class StaffOnlyRestrictionsData(

    @SerializedName("restrictedToStaffOnly")
    val enable: Boolean? = null

)
