package api.response

import nk.b_2

/**
 * Login failure payload; ok defaults to false when the key is absent.
 */
data class RspLoginError (
    @b_2("ok")        var ok        : Boolean= false,
    @b_2("reason")    var reason    : String?= null,
    @b_2("errorCode") var errorCode : String?= null,
    @b_2("msg")       var msg       : String?= null
)
