/*
 * Models the meeting join response: class and room ids, roles, VTG and user entities, ICE servers,
 * lock and retry flags, and nested playback and direct class-to-screen details. Most fields are
 * nullable and default to null. roomName has no default, so a Kotlin caller must supply it.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspMeetingEntity (
    @SerializedName("classId")                 var classId                 : Int = 0,
    @SerializedName("emsClusterId")            var emsClusterId            : String? = null,
    @SerializedName("highestAuthorizedRole")   var highestAuthorizedRole   : String? = null,
    @SerializedName("vtgInfo")                 var vtgInfo                 : VtgInfoEntity? = null,
    @SerializedName("ok")                      var ok                      : Boolean? = null,
    @SerializedName("role")                    var role                    : String? = null,
    @SerializedName("errorCode")               var errorCode               : String? = null,
    @SerializedName("roomId")                  var roomId                  : String? = null,
    @SerializedName("className")               var roomName                : String,
    @SerializedName("isRoomLocked")            var isRoomLocked            : Boolean = false,
    @SerializedName("iceServers")              var iceServers              : List<Any>? = null,
    @SerializedName("user")                    var user                    : UserEntity? = null,
    @SerializedName("stopRetries")             var stopRetries             : Boolean? = null,
    @SerializedName("msg")                     var message                 : String? = null,
    @SerializedName("playbackRoomInfo")        var playbackRoomInfo        : PlaybackRoomInfo? = null,
    @SerializedName("directClassToScreenDetails")        var directClassToScreenDetails        : RspDirectClassToScreenDetails? = null,
) {

    // Holds nested playback details: host is null when absent, and isExternallyVisible defaults to
    // false.
    data class PlaybackRoomInfo (

        @SerializedName("host")                 val host                 : Host? = null,
        @SerializedName("isExternallyVisible")  val isExternallyVisible  : Boolean = false

    ) {

        /**
         * Identifies the playback host. Each field is nullable, so partial host data still fits.
         */
        data class Host (

            @SerializedName("id")    val id    : Int?    = null,
            @SerializedName("email") val email : String? = null,
            @SerializedName("name")  val name  : String? = null

        )


    }
}
