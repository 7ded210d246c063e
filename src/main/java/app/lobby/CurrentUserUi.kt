package app.lobby

import avatar.AvatarInfo

/**
 * The audio and video flags are plain values; nothing here ties them to permissions.
 */
data class CurrentUserUi(val userId: String,
                         val avatar: AvatarInfo,
                         val audio: Boolean,
                         val video: Boolean,
                         val chromeAvailable: Boolean)
