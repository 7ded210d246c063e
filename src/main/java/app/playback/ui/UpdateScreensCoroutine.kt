/*
 * Requests a permission through the fragment's helper, passing a handler that turns the microphone
 * on once granted.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackFragment

class UpdateScreensCoroutine(
    private val fragment: PlaybackFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.permissionHelper.requestPermission(
            fragment.requireContext(),
            PermissionGrantHandler(fragment),
        )
    }

}
