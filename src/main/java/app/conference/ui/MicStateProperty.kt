/*
 * Lets callers read a user's mic state with index syntax, as in MicStateProperty[settings].
 */
package app.conference.ui

import avatar.CurrentUserSettings

object MicStateProperty {
    operator fun get(userInfo: CurrentUserSettings) = userInfo.micState
}
