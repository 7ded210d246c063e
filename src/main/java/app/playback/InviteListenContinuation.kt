/*
 * Packs four values into a PlaybackInviteUi, passing each argument straight through in order, with
 * no state or checks.
 */
package app.playback

import app.playback2.PlaybackInviteLinks
import playback.PlaybackInviteUi
import playback.PlaybackMode

internal class InviteListenContinuation {

    fun invokeWithFlags(
        inviteStarted: Boolean,
        meetingId: String,
        inviteLinks: PlaybackInviteLinks?,
        mode: PlaybackMode?,
    ): PlaybackInviteUi =
        PlaybackInviteUi(inviteStarted, meetingId, inviteLinks, mode)
}
