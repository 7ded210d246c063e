package app.lobby

import app.participants2.UserAvatarUseCase
import avatar.UserAvatarInfo

/** A room owner's avatar from the name and picture the rooms list gives (UserAvatarUseCase.create). */
fun UserAvatarUseCase.resolveAvatar(name: String?, picture: String?): UserAvatarInfo = create(name, picture)
