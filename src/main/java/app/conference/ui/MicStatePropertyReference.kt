/*
 * Holds the CurrentUserSettings::micState property reference as one shared constant.
 */
package app.conference.ui

import avatar.CurrentUserSettings

object MicStatePropertyReference {
    val MIC_STATE_PROPERTY = CurrentUserSettings::micState
}
