/*
 * Binds a video tile on each adapter bind. It reads the current participant, screen-share poll and
 * whiteboard entry from providers, then sets the card background, the video-off panel, click
 * handling, the holder's participant and poll, and the whiteboard. It ends by choosing which of
 * the tips, annotation and poll panels is active. Every view property set here is reset on every
 * bind, so recycled holders do not keep state from an earlier item.
 */
package app.conference.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.log.Logger2
import app.members.UiParticipant
import app.poll2.Poll
import app.ui.util.setThrottledClickListener
import app.whiteboard.WhiteboardEntry

class VideoFragmentBinder2 (
    val holder: VideoHolderController,
    val participantProvider: ()-> UiParticipant?,
    val screenShareProvider: ()-> Poll?,
    val whiteboardProvider: ()-> WhiteboardEntry?,
    val bindingFactory:AdapterDelegateViewBindingViewHolder<Any,FragmentVideoFragmentBinding>,
    val onTap: (UiParticipant) -> Unit,
    val onLongTap: (UiParticipant) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(void: List<Any>) {
        if (Logger2.level <= 2) {
            val logger = Logger2.target()
            Logger2.logFile
            val message = Logger2.format(logger.method, "bind")
            if (message != null) {
                Logger2.v(logger.tag, message)
            }
        }

        // Info, overlay, avatar and background are all switched off on the video view before
        // anything else is applied.
        val binding = holder.binding
        holder.binding.videoView.setHasInfo(false)
        binding.videoView.setHasOverlay(false)
        binding.videoView.setShowAvatar(false)
        binding.videoView.setShowBackground(false)

        // Each provider is called once per bind, and the values read here are used for the rest of
        // the bind.
        val participant = participantProvider.invoke()

        val screenShare = screenShareProvider.invoke()

        val whiteboardEntry = whiteboardProvider.invoke()

        val builder = bindingFactory
        binding.videoCardHolder
            .setCardBackgroundColor(
                if (participant?.mediaInfo?.video == true) {
                    ContextCompat.getColor(builder.context, R.color.constant_black)
                } else {
                    ContextCompat.getColor(builder.context, android.R.color.transparent)
                }
            )
        // The video-off panel is hidden by default and shown only when video is off but can be
        // enabled.
        binding.videoOffScreen.visibility = View.GONE
        if (participant != null) {
            if (!participant.mediaInfo.video && participant.mediaInfo.canEnable) {
                binding.videoOffScreen.visibility = View.VISIBLE

                binding.videoOffIcon.setImageResource(R.drawable.ic_screen_share)

                binding.videoOffLabel.setText(R.string.screen_sharing_off)
                binding.videoOffText.setText(R.string.screen_sharing_off_text)
                binding.videoOffActions.setText(R.string.enabled_screen_sharing)
                // The panel's button passes the participant to onTap.
                binding.videoOffActions.setThrottledClickListener(SwitchClickListener(0, onTap, participant))
            }
        }
        // The video view is clickable only while video is on and can be enabled, and a click goes
        // to onLongTap. In every other case the listener is cleared, so a recycled tile does not
        // keep the previous participant's handler.
        if (participant != null && participant.mediaInfo.video && participant.mediaInfo.canEnable) {
            binding.videoView.setThrottledClickListener(ParticipantTapClickListener(onLongTap, participant))
        } else {
            binding.videoView.setOnClickListener(null)
        }

        holder.bindParticipant(participant)

        val poll = screenShare
        // A whiteboard takes precedence: when one exists, the screen-share poll is not passed to
        // the holder.
        if (whiteboardEntry != null) {
            holder.updatePoll(null)
        } else {
            holder.updatePoll(screenShare)
        }
        val screenAnnotation = builder.binding.screenAnnotation
        val whiteboard = builder.binding.whiteboard
        val binding3 = builder.binding
        updateWhiteboard(
            binding.videoView,
            whiteboardEntry,
            whiteboard,
            binding3.whiteboardBackground,
            binding3.whiteboardControls,
            null
        )
        val tips = builder.binding.screenTips
        // Whiteboard wins over poll, and poll wins over tips. With a whiteboard and a poll, only
        // annotation is active; with a poll alone, only the poll panel; with neither, only tips.
        val isInTipMode = whiteboardEntry == null && poll == null
        tips.setActive(isInTipMode)
        screenAnnotation.setActive(whiteboardEntry != null)
        val poll2 = builder.binding.screenPoll
        val isInPollMode = whiteboardEntry == null && poll != null
        poll2.setActive(isInPollMode)
    }
}
