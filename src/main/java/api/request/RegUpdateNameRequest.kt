/*
 * Request body holding the single new user name.
 */
package api.request

import com.google.gson.annotations.SerializedName
data class RegUpdateNameRequest(
    @field:SerializedName("userName")
    val userName: String
) {
    override fun toString(): String = "RegUpdateName(userName=$userName)"
}
