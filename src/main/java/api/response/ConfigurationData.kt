package api.response

import nk.b_2

/**
 * Null when helpCenterURL is absent from the response.
 */
data class ConfigurationData (
    @b_2("helpCenterURL") var helpCenterURL : String? = null
)
