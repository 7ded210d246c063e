package api.response

import nk.b_2

/**
 * JSON isLti and isTrial map to lti and trial; joinToken, roomName, shortToken and configuration
 * have no defaults.
 */
data class ClassInfoData (
    @b_2("isLti")          var lti            : Boolean = false,
    @b_2("isTrial")        var trial          : Boolean = false,
    @b_2("joinToken")      var joinToken      : String,
    @b_2("roomName")       var roomName       : String,
    @b_2("classId")        var classId        : Int = 0,
    @b_2("shortToken")     var shortToken     : String,
    @b_2("configuration")  var configuration  : ConfigurationData,
    @b_2("displayRoomName") var displayRoomName : DisplayRoomName? = null,
    @b_2("isMyPlaybackRoom") var isMyPlaybackRoom: Boolean = false,
    @b_2("playbackOwner")    var playbackOwner   : PlaybackOwner?= null
)
