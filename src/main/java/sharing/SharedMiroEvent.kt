/*
 * Holds one url string that Gson maps to the boardUrl JSON key.
 */
package sharing

import com.google.gson.annotations.SerializedName
data class SharedMiroEvent(
    @SerializedName("boardUrl") val url: String
)
