/*
 * Holds an optional help center URL, which is null when not set.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class ConfigurationData (
    @SerializedName("helpCenterURL") var helpCenterURL : String? = null
)
