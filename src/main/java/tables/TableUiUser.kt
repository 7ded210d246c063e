package tables

import app.seating2.TableUser
import avatar.AvatarInfo

/**
 * A table member with display data; name may be null.
 */
data class TableUiUser(
    val user: TableUser,
    val name: String?,
    val present: Boolean,
    val avatarInfo: AvatarInfo,
    val isSuperTA: Boolean
)
