package api.response

import nk.b_2

/**
 * Kotlin names differ from JSON keys for roomName (className) and message (msg); roomName is the
 * only field without a default.
 */
data class RspMeetingEntity (
    @b_2("classId")                 var classId                 : Int = 0,
    @b_2("emsClusterId")            var emsClusterId            : String? = null,
    @b_2("highestAuthorizedRole")   var highestAuthorizedRole   : String? = null,
    @b_2("vtgInfo")                 var vtgInfo                 : VtgInfoEntity? = null,
    @b_2("ok")                      var ok                      : Boolean? = null,
    @b_2("role")                    var role                    : String? = null,
    @b_2("errorCode")               var errorCode               : String? = null,
    @b_2("roomId")                  var roomId                  : String? = null,
    @b_2("className")               var roomName                : String,
    @b_2("isRoomLocked")            var isRoomLocked            : Boolean = false,
    @b_2("iceServers")              var iceServers              : List<Any>? = null,
    @b_2("user")                    var user                    : UserEntity? = null,
    @b_2("stopRetries")             var stopRetries             : Boolean? = null,
    @b_2("msg")                     var message                 : String? = null,
    @b_2("playbackRoomInfo")        var playbackRoomInfo        : PlaybackRoomInfo? = null,
    @b_2("directClassToScreenDetails")        var directClassToScreenDetails        : DirectClassToScreenDetails? = null,
) {

    /**
     * Playback details; isExternallyVisible defaults to false when the key is absent.
     */
    data class PlaybackRoomInfo (

        @b_2("host")                 val host                 : Host? = null,
        @b_2("isExternallyVisible")  val isExternallyVisible  : Boolean = false

    ) {

        /**
         * Every host field is nullable, so any of them may be missing.
         */
        data class Host (

            @b_2("id")    val id    : Int?    = null,
            @b_2("email") val email : String? = null,
            @b_2("name")  val name  : String? = null

        )


    }
}
