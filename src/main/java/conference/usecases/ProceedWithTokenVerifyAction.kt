/*
 * Returns JoinRoom for a non-empty room name and the stored settings; otherwise, including null,
 * returns None.
 */
package conference.usecases

import app.playback2.UrlSettings

class ProceedWithTokenVerifyAction(
    private val urlSettings: UrlSettings,
    private val roomName : String?,
) {
    suspend operator fun invoke() : DeepLinkAction {
        return roomName?.let {
            if (it.isNotEmpty()) DeepLinkAction.JoinRoom(urlSettings, it) else DeepLinkAction.None
        } ?: DeepLinkAction.None
    }
}
