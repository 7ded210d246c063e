/*
 * Gson target that holds the flag read from the JSON key enabled.
 */
package feature.captions

import com.google.gson.annotations.SerializedName

internal data class Captions(
        @SerializedName("enabled") val enabled: Boolean
)
