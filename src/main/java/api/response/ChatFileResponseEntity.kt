/*
 * Carries a chat file's location, read from the JSON key fileLocation.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class ChatFileResponseEntity (
    @SerializedName("fileLocation") var location: String
)
