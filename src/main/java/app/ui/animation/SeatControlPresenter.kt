/*
 * Declares the five seat actions, each taking the participant whose seat it acts on.
 */
package app.ui.animation

/**
 * The media actions a tile's "more" menu offers on a participant's seat, for users who may
 * control other participants' media.
 */
interface SeatControlPresenter {
    fun mute(seat: StudentInfo)
    fun requestUnmute(seat: StudentInfo)
    fun blockMic(seat: StudentInfo)
    fun unblockMic(seat: StudentInfo)
    fun makeHost(seat: StudentInfo)
}
