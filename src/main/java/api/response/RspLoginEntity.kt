/*
 * Models a login response. Every property has a default, so the class gets a no-arg constructor
 * and any value left unset stays null or false.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspLoginEntity (
    @SerializedName("id") var id: String? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("user") var user: String? = null,
    @SerializedName("defaultRole") var defaultRole: String? = null,
    @SerializedName("tnc") var tnc: Boolean = false,
    @SerializedName("picture") var picture: String? = null,
    @SerializedName("isLmsUser") var isLmsUser: Boolean= false
)
