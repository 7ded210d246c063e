package api.request

import nk.b_2

/**
 * Wraps the user block under the "userInfo" key.
 */
data class TncRequest(
    @field:b_2("userInfo")
    val userInfo: TncUserRequest
) {
    override fun toString(): String = "ReqTnc(user=$userInfo)"
}
