/*
 * Wraps a two-argument callback as a one-argument one, always passing the stored state first and
 * the new state second.
 */
package app.permissions

class SecondaryResultForwarder(
    private val action: (PermissionHelper.PermissionState, PermissionHelper.PermissionState) -> Unit,
    private val result: PermissionHelper.PermissionState
) : (PermissionHelper.PermissionState) -> Unit{
    override fun invoke(result: PermissionHelper.PermissionState) {
        action.invoke(this.result,result)
    }
}
