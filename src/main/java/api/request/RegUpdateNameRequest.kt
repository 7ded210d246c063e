package api.request

import nk.b_2

/**
 * Custom toString drops the "Request" suffix from the logged name.
 */
data class RegUpdateNameRequest(
    @field:b_2("userName")
    val userName: String
) {
    override fun toString(): String = "RegUpdateName(userName=$userName)"
}
