/*
 * Pairs the overlay-permission flag with foreground status for the prompt collector.
 */
package com.brilaro.student.background

data class OverlayPermissionState(
    val permission: Boolean,
    val foreground: Boolean
) {
    override fun toString(): String = "Data(permission=$permission, foreground=$foreground)"
}
