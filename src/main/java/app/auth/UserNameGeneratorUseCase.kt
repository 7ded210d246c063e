/*
 * Builds a guest user id from a short hash of the invite URL and the first characters of the
 * device id.
 */
package app.auth

import android.net.Uri
import app.playback2.UrlSettings
import session.connect.DeviceIdUseCase

class UserNameGeneratorUseCase(
    private val userRepository: DeviceIdUseCase
) {
    /**
     * Generates a guest user id of the form
     * guest-[device id prefix]-[hash prefix]
     */
    suspend fun generateGuestUserId(urlSettings: UrlSettings): String {
        // Hash of the origin url and the lowercased R query value
        val hashInput = listOf(
            urlSettings.originUrl,
            urlSettings.queryValueR?.let { Uri.decode(it).lowercase() }
        )
        // This is the List's hashCode printed unsigned, so it is never negative; a hash of -5, for
        // example, prints as 4294967291 and gives 429 below.
        val md5Hash = Integer.toUnsignedString(hashInput.hashCode())

        val userId = userRepository.getDeviceId()

        // Build final ID
        val shortHash = md5Hash.substring(0, 3)
        val shortUsr = userId.substring(0, 3)
        return "guest-$shortUsr-$shortHash@invite.acmeapp.example"
    }
}
