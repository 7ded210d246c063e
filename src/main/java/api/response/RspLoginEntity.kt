package api.response

import nk.b_2

/**
 * Login success payload; tnc and isLmsUser default to false when the keys are absent.
 */
data class RspLoginEntity (
    @b_2("id") var id: String? = null,
    @b_2("msg") var msg: String? = null,
    @b_2("name") var name: String? = null,
    @b_2("user") var user: String? = null,
    @b_2("defaultRole") var defaultRole: String? = null,
    @b_2("tnc") var tnc: Boolean = false,
    @b_2("picture") var picture: String? = null,
    @b_2("isLmsUser") var isLmsUser: Boolean= false
)
