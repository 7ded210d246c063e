/*
 * Row data for one table user, whose name may be null.
 */
package tables

import app.seating2.TableUser
import avatar.UserAvatarInfo

data class TableUiUser(
    @JvmField
    val user: TableUser,
    @JvmField
    val name: String?,
    val present: Boolean,
    val avatarInfo: UserAvatarInfo,
    val isSuperTA: Boolean
)
