/*
 * Gson model holding micBlockedByStaffParticipants as raw text, not as a parsed list.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class MicBlockedData(

    @SerializedName("micBlockedByStaffParticipants")
    val data: String? = null

)
