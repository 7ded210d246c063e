/*
 * A participant tile view. It keeps display flags, set through the setters, that bind reads to
 * decide which parts to show. bind stores the participant, points the renderer at its stream or
 * releases it, and ends by starting or stopping the speaking and sound-wave loops. reset clears
 * all of that, and release, unbind and bind(null) all go through it. The animators are handed the
 * tile's streamId reference itself, not a copied id, and their loops run only while the view is
 * attached.
 */
package com.brilaro.student.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media2.RoomMediaController
import app.ui.animation.SeatControlPresenter
import app.ui.animation.SoundWaveAnimator
import app.ui.animation.SoundWaveStartCoroutine
import app.ui.animation.SpeakingAnimator
import app.ui.animation.SpeakingStartCoroutine
import app.ui.animation.StudentInfo
import avatar.MeetingParticipantRole
import com.brilaro.student.databinding.ViewVideoHolderBinding
import com.brilaro.students.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import media.sink.EglContextHolder

/**
 * One participant's video tile: the renderer while the camera is on, the avatar otherwise, with
 * the name, role tag, microphone state, reaction and the speaking overlay and sound wave of the
 * participant's stream. Used for the instructors, the podium, the gallery, the full-screen
 * participant, the lobby preview and the current user.
 */
class VideoHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as root attaches the layout to the view, then bind finds the children in
     * it. The binding is ready before any setter or bind call.
     */
    val binding: ViewVideoHolderBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_video_holder, this)
        .let(ViewVideoHolderBinding::bind)

    /** The stream whose sound level drives the speaking overlay and the wave; null when unbound. */
    private val streamId = AtomicReference<String?>(null)
    /**
     * Created on the first start and reused afterwards. Stopping ends their work but keeps the
     * objects.
     */
    private var speakingAnimator: SpeakingAnimator? = null
    private var soundWaveAnimator: SoundWaveAnimator? = null

    /**
     * The flags default to the full tile. bind reads them every time, so a flag changed after bind
     * fully takes effect on the next bind.
     */
    private var speakingDetection = true
    private var hasInfo = true
    private var hasOverlay = true
    private var showAvatar = true
    private var showBackground = true
    private var taAsInstructor = true
    private var showTag = true
    /**
     * When true, a paired participant's camera is treated as off.
     */
    private var disableVideoWhenWelviMex = false
    private var canControlMedia = false
    /** The seat actions of the tile's "more" menu, for users who may control others' media. */
    var mediaController: SeatControlPresenter? = null
        private set
    private var student: StudentInfo? = null

    /** Prepares the tile before its first bind (the lobby preview calls it once). */
    fun initialize() {
        reset()
        binding.videoRenderer.visibility = View.GONE
    }

    /**
     * Shows [student] (null empties the tile): its video through [videoSinkRepository] on the
     * renderer, or its avatar while the camera is off.
     */
    fun bind(videoSinkRepository: RoomMediaController, eglContextFactory: EglContextHolder, student: StudentInfo?) {
        this.student = student
        // Set before the null check, so even an emptied tile keeps the latest repository.
        binding.videoRenderer.videoSinkRepository = videoSinkRepository
        if (student == null) {
            reset()
            return
        }
        // Set here, before updateSpeakingDetection at the end, which starts the loops only when
        // streamId is not null.
        streamId.set(student.id)
        // A gallery tile may hide the video of a participant whose hand is raised.
        val cameraOn = student.cameraOn && !(disableVideoWhenWelviMex && student.paired)
        // Example: cameraOn is true, but the participant is paired and the flag is set, so
        // cameraOn becomes false. The renderer is released, and the avatar and background show if
        // allowed.
        binding.videoRenderer.visibility = if (cameraOn) View.VISIBLE else View.GONE
        if (cameraOn) {
            binding.videoRenderer.bind(student.id, videoSinkRepository)
        } else {
            binding.videoRenderer.releaseRenderer()
        }
        binding.avatarImage.visibility = if (!cameraOn && showAvatar) View.VISIBLE else View.GONE
        binding.avatarImage.bindAvatar(student.avatar)
        binding.background.visibility = if (!cameraOn && showBackground) View.VISIBLE else View.GONE
        binding.gradientOverlay.visibility = if (hasOverlay) View.VISIBLE else View.GONE
        // isPinCode is the text shown as the name; null shows nothing.
        binding.videoUserName.text = student.isPinCode ?: ""
        binding.audioStateIcon.isSelected = student.microphoneOn
        binding.audioStateBlock.visibility = if (student.muted) View.VISIBLE else View.GONE
        // Prof and co-instructor roles always count. A TA counts only while taAsInstructor is
        // true, so with it false a TA gets roleTag but not hostTag.
        val instructor = student.role is MeetingParticipantRole.ProfRole ||
            student.role is MeetingParticipantRole.CoInstructorRole ||
            (taAsInstructor && student.role is MeetingParticipantRole.TaRole)
        binding.hostTag.visibility = if (showTag && instructor) View.VISIBLE else View.GONE
        binding.roleTag.visibility = if (showTag && student.role is MeetingParticipantRole.TaRole) View.VISIBLE else View.GONE
        val reaction = student.reaction
        // reaction.icon is the text shown. No reaction hides the badge and clears the text.
        binding.reaction.visibility = if (reaction != null) View.VISIBLE else View.GONE
        binding.reactionText.text = reaction?.icon ?: ""
        binding.infoContainer.visibility = if (hasInfo) View.VISIBLE else View.GONE
        // Called last, so the loops follow the streamId just set and the current attach state.
        updateSpeakingDetection()
    }

    /** Empties the tile and stops following the sound level. */
    fun reset() {
        // Cleared first. With streamId null, updateSpeakingDetection will not restart the loops
        // until the next bind.
        student = null
        streamId.set(null)
        binding.videoRenderer.releaseRenderer()
        binding.videoRenderer.visibility = View.GONE
        binding.avatarImage.visibility = View.GONE
        binding.reaction.visibility = View.GONE
        binding.speakingOverlay.speaking = false
        stopAnimators()
    }

    /** The gallery's form of [bind]. */
    fun bindSink(videoSinkRepository: RoomMediaController, eglContextFactory: EglContextHolder, student: StudentInfo?) =
        bind(videoSinkRepository, eglContextFactory, student)

    /** Releases the tile when the gallery drops its participant. */
    fun release() {
        reset()
    }

    fun setDisableVideoWhenWelviMex(disable: Boolean) {
        disableVideoWhenWelviMex = disable
    }

    fun setCanControlMedia(canControlMedia: Boolean) {
        this.canControlMedia = canControlMedia
    }

    fun setMediaController(mediaController: SeatControlPresenter) {
        this.mediaController = mediaController
    }

    /** Releases the tile's renderer and sound-level loops when its list item is recycled. */
    fun unbind() {
        reset()
    }

    /** Whether the tile shows the role tags (the instructor list and the podium leave them out). */
    fun setShowTag(showTag: Boolean) {
        this.showTag = showTag
        // Hiding happens at once. Turning tags back on shows them only on the next bind, which
        // decides by role.
        if (!showTag) {
            binding.hostTag.visibility = View.GONE
            binding.roleTag.visibility = View.GONE
        }
    }

    fun setSpeakingDetection(enabled: Boolean) {
        speakingDetection = enabled
        // Takes effect at once: the loops start or stop now.
        updateSpeakingDetection()
    }

    fun setHasInfo(hasInfo: Boolean) {
        this.hasInfo = hasInfo
        binding.infoContainer.visibility = if (hasInfo) View.VISIBLE else View.GONE
    }

    fun setHasOverlay(hasOverlay: Boolean) {
        this.hasOverlay = hasOverlay
        binding.gradientOverlay.visibility = if (hasOverlay) View.VISIBLE else View.GONE
    }

    fun setShowAvatar(showAvatar: Boolean) {
        this.showAvatar = showAvatar
        // As with setShowTag, turning the avatar back on waits for the next bind.
        if (!showAvatar) binding.avatarImage.visibility = View.GONE
    }

    fun setShowBackground(showBackground: Boolean) {
        this.showBackground = showBackground
        if (!showBackground) binding.background.visibility = View.GONE
    }

    /** Whether a TA gets the instructor's host tag (the full-screen view shows TAs as TAs). */
    fun setTaAsInstructor(taAsInstructor: Boolean) {
        // Read only by bind, so it applies from the next bind.
        this.taAsInstructor = taAsInstructor
    }

    private fun updateSpeakingDetection() {
        // All three must hold: detection is enabled, a stream is bound, and the view is attached.
        // Otherwise the overlay is turned off and the loops stop.
        if (speakingDetection && streamId.get() != null && isAttachedToWindow) {
            startAnimators()
        } else {
            binding.speakingOverlay.speaking = false
            stopAnimators()
        }
    }

    private fun startAnimators() {
        val speaking = speakingAnimator ?: SpeakingAnimator(context, WeakReference(binding.speakingOverlay), streamId)
            .also { speakingAnimator = it }
        // A null job means no loop is running. Repeated calls from bind, attach and
        // setSpeakingDetection therefore start at most one loop per animator.
        if (speaking.job == null) {
            speaking.job = speaking.scope.launch { SpeakingStartCoroutine(speaking).run(this) }
        }
        val wave = soundWaveAnimator ?: SoundWaveAnimator(context, WeakReference(binding.soundWave), streamId)
            .also { soundWaveAnimator = it }
        if (wave.job == null) {
            wave.job = wave.scope.launch { SoundWaveStartCoroutine(wave).run(this) }
        }
    }

    private fun stopAnimators() {
        // The speaking job is cancelled and cleared, so the next start launches a fresh one; the
        // wave animator is stopped through its own stop().
        speakingAnimator?.job?.cancel()
        speakingAnimator?.job = null
        soundWaveAnimator?.stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the loops for a tile that is attached again while still bound.
        updateSpeakingDetection()
    }

    override fun onDetachedFromWindow() {
        // Stopped before super. After detach, isAttachedToWindow is false, so bind cannot restart
        // the loops until the view is attached again.
        stopAnimators()
        super.onDetachedFromWindow()
    }
}
