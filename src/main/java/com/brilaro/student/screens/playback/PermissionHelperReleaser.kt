/*
 * Unregisters the permission, multiple-permissions and settings launchers held by the given
 * PermissionHelper, in that order.
 */
package com.brilaro.student.screens.playback

import app.permissions.PermissionHelper

object PermissionHelperReleaser : Function1<PermissionHelper, Unit> {
    override fun invoke(helper: PermissionHelper) {
        helper.permissionLauncher.unregister()
        helper.multiplePermissionsLauncher.unregister()
        helper.settingsLauncher.unregister()
    }
}
