package api.response

import nk.b_2

/**
 * mainRoomName has no default, so the key is required.
 */
data class DisplayRoomName (
    @b_2("mainRoomName") var mainRoomName : String
)
