/*
 * Holds class details read from JSON: the room name and tokens, the class id, a nested
 * configuration, and optional display-name and playback-owner objects.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class ClassInfoData (
    @SerializedName("isLti")          var lti            : Boolean = false,
    @SerializedName("isTrial")        var trial          : Boolean = false,
    @SerializedName("joinToken")      var joinToken      : String,
    @SerializedName("roomName")       var roomName       : String,
    @SerializedName("classId")        var classId        : Int = 0,
    @SerializedName("shortToken")     var shortToken     : String,
    @SerializedName("configuration")  var configuration  : ConfigurationData,
    @SerializedName("displayRoomName") var displayRoomName : DisplayRoomName? = null,
    @SerializedName("isMyPlaybackRoom") var isMyPlaybackRoom: Boolean = false,
    @SerializedName("playbackOwner")    var playbackOwner   : PlaybackOwner?= null
)
