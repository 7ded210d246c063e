package com.brilaro.student.screens.playback

import com.brilaro.student.helper.PermissionHelper

/**
 * Unregisters all three launchers so they no longer hold the helper's result callbacks.
 */
object PermissionHelperReleaser : Function1<PermissionHelper, Unit> {
    override fun invoke(helper: PermissionHelper) {
        helper.permissionLauncher.unregister()
        helper.multiplePermissionsLauncher.unregister()
        helper.settingsLauncher.unregister()
    }
}
