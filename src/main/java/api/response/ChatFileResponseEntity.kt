package api.response

import nk.b_2

/**
 * Kotlin name location maps to the JSON key fileLocation.
 */
data class ChatFileResponseEntity (
    @b_2("fileLocation") var location: String
)
