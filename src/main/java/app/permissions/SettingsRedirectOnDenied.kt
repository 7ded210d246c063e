/*
 * Permission-result callback that calls PermissionHelper.handleDenied with its helper and context
 * only when the result is Denied; every other state is ignored.
 */
package app.permissions

import android.content.Context

class SettingsRedirectOnDenied(
    private val permissions: PermissionHelper
    ,private val context: Context
) : (PermissionHelper.PermissionState) -> Unit{
    override fun invoke(result: PermissionHelper.PermissionState) {
        if(result == PermissionHelper.PermissionState.Denied)
            PermissionHelper.handleDenied(permissions,context)
    }
}
