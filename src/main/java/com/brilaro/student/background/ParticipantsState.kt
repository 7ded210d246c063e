/*
 * Holds the four combined values that decide whether the floating window is dismissed, kept or
 * updated; the field order matches the combine arguments.
 */
package com.brilaro.student.background

import entities.BackgroundParticipants

data class ParticipantsState(val permission: Boolean, val users: BackgroundParticipants, val foreground: Boolean, val muted: Boolean) {
    override fun toString(): String =
        "Data(permission=$permission, users=$users, foreground=$foreground, muted=$muted)"
}
