/*
 * Holds the current user's id, avatar, audio and video flags and chromeAvailable flag.
 */
package app.lobby

import avatar.UserAvatarInfo

data class CurrentUserUi(val userId: String,
                         val avatar: UserAvatarInfo,
                         val audio: Boolean,
                         val video: Boolean,
                         val chromeAvailable: Boolean)
