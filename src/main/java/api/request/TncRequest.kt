/*
 * Request body that nests a TncUserRequest under the userInfo key.
 */
package api.request

import com.google.gson.annotations.SerializedName
data class TncRequest(
    @field:SerializedName("userInfo")
    val userInfo: TncUserRequest
) {
    override fun toString(): String = "ReqTnc(user=$userInfo)"
}
