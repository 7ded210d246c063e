/*
 * Models a login failure body with ok, reason, errorCode and msg, which default to false or null.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspLoginError (
    @SerializedName("ok")        var ok        : Boolean= false,
    @SerializedName("reason")    var reason    : String?= null,
    @SerializedName("errorCode") var errorCode : String?= null,
    @SerializedName("msg")       var msg       : String?= null
)
