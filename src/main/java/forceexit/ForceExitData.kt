/*
 * Gson-mapped payload holding a user name and an end-class flag.
 */
package forceexit

import com.google.gson.annotations.SerializedName

internal data class ForceExitData(
    @SerializedName("userName") val userName: String,
    @SerializedName("endClass") val endClass: Boolean,
)
