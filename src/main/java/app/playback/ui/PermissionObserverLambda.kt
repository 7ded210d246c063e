/*
 * Subscribes a PermissionResultHandler to the fragment's permission helper, scoped to the
 * fragment's view lifecycle.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackFragment

class PermissionObserverLambda(private val fragment: PlaybackFragment): () -> Unit {
    override fun invoke() {
        fragment.permissionHelper.observe(fragment.viewLifecycleOwner, PermissionResultHandler(fragment))
    }
}
