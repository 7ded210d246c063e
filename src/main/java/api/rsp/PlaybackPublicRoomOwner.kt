/*
 * Holds a playback room owner's name and a picture URL that may be null.
 */
package api.rsp

data class PlaybackPublicRoomOwner(val name: String, val pictureUrl: String?)
