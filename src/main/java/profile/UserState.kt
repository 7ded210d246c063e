package profile

import avatar.UserAvatarInfo

/** The signed-in user's name (as shown) and avatar, as the name editors show them. */
data class UserState(val name: String, val avatarInfo: UserAvatarInfo)
