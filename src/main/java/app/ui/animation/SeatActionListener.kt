/*
 * Routes each SeatControlPresenter call to the on-prefixed method of the same action with the same
 * participant, so implementers write only the five on-methods.
 */
package app.ui.animation

/** The seat actions under the names the playback screen's listener (ParticipantActionListener) implements them by. */
interface SeatActionListener : SeatControlPresenter {
    fun onMute(participant: StudentInfo)
    fun onRequestUnmute(participant: StudentInfo)
    fun onBlockMic(participant: StudentInfo)
    fun onUnblockMic(participant: StudentInfo)
    fun onMakeHost(participant: StudentInfo)

    /**
     * These forwards are defaults; overriding one as well would bypass its on-method.
     */
    override fun mute(seat: StudentInfo) = onMute(seat)
    override fun requestUnmute(seat: StudentInfo) = onRequestUnmute(seat)
    override fun blockMic(seat: StudentInfo) = onBlockMic(seat)
    override fun unblockMic(seat: StudentInfo) = onUnblockMic(seat)
    override fun makeHost(seat: StudentInfo) = onMakeHost(seat)
}
