/*
 * Receives a participant's video frames, keeps the newest through FrameRenderer and sizes an inner
 * surface view to the frame's rotated size. FrameRenderer's synchronized methods guard the kept
 * frame, its count and timing, so frames can be offered from a thread other than the one reading
 * currentFrame. A changed frame size is posted through SizeUpdateRunnable to the view's thread,
 * and applySize turns width, height and the scaling type into the surface's layout. handleEvent
 * drops the kept image, and the renderer's release and init stop and restart frame taking.
 */
package app.ui.animation

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import media.sink.ParticipantSinkListener
import org.webrtc.RendererCommon
import org.webrtc.VideoFrame
import util.memHash

/**
 * The view a participant's video is drawn in: it is registered with RoomMediaController as the
 * participant's sink, keeps the newest frame (at most [FrameRenderer.maxFps] a second) and sizes
 * its surface to the frame as the scaling type says.
 */
class SizedLayoutView(context: Context) : FrameLayout(context), ParticipantSinkListener {

    /** Requested size of the surface in pixels; applied by [applySize]. */
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    private val surface = View(context)
    /**
     * Starts as fill, so the surface covers the whole view until setScalingType picks another
     * mode.
     */
    private var scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL

    val mediaRenderer = FrameRenderer()

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /** Limits the frames taken to [fps] a second (as WebRTC's renderers do); infinity takes all. */
    fun setFpsReduction(fps: Float) {
        mediaRenderer.maxFps = fps
    }

    fun setScalingType(type: RendererCommon.ScalingType) {
        scalingType = type
        // Applied at once, so a mode change resizes the surface without waiting for a new frame
        // size.
        applySize()
    }

    /**
     * Sizes the surface: the whole view when filling or before the first frame, else the
     * requested [width] x [height] fitted into the view keeping their aspect ratio.
     */
    fun applySize() {
        val params = surface.layoutParams as LayoutParams
        val viewWidth = measuredWidth
        val viewHeight = measuredHeight
        if (scalingType == RendererCommon.ScalingType.SCALE_ASPECT_FILL || width <= 0 || height <= 0 ||
            viewWidth <= 0 || viewHeight <= 0
        ) {
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.MATCH_PARENT
        } else {
            // Example: a 1000x500 view and a 640x480 frame give min(1.5625, 1.0417), so the
            // surface becomes 666x500.
            val scale = minOf(viewWidth.toFloat() / width, viewHeight.toFloat() / height)
            params.width = (width * scale).toInt()
            params.height = (height * scale).toInt()
        }
        surface.layoutParams = params
    }

    override fun name(): String = "SizedLayoutView@$memHash"

    /** The media was paused: the last image is dropped. */
    override fun handleEvent(): Any? {
        mediaRenderer.clearImage()
        return null
    }

    /** The media resumed: its frames arrive again by themselves. */
    override fun handleRequest(): Any? = null

    override fun onParticipantFrame(frame: VideoFrame, userId: String) {
        // Frames refused by the rate limit or after release change nothing, not even the size.
        if (!mediaRenderer.onFrame(frame)) return
        val frameWidth = frame.rotatedWidth
        val frameHeight = frame.rotatedHeight
        // Only a differing rotated size is posted, so a stream that keeps one size posts nothing
        // per frame.
        if (frameWidth != width || frameHeight != height) {
            post(SizeUpdateRunnable(this, frameWidth, frameHeight))
        }
    }

    /** Keeps the newest accepted frame until it is cleared or the renderer released. */
    class FrameRenderer {
        var maxFps = Float.POSITIVE_INFINITY
        var frameCount = 0L
            private set
        private var lastFrameNs = 0L
        private var released = false
        private var lastFrame: VideoFrame? = null

        val currentFrame: VideoFrame?
            @Synchronized get() = lastFrame

        /** Returns whether the frame was kept. */
        @Synchronized
        fun onFrame(frame: VideoFrame): Boolean {
            if (released) return false
            val now = System.nanoTime()
            // Example: maxFps 15 gives a gap of about 66.7 ms, so a frame 50 ms after the last
            // kept one is refused. No frame is refused while frameCount is 0, when maxFps is
            // infinity, or when it is 0 or less.
            if (frameCount > 0 && maxFps > 0f && (now - lastFrameNs) < 1_000_000_000L / maxFps) return false
            lastFrameNs = now
            // Retaining before releasing the old frame keeps the reference count above zero when
            // the same frame object is offered twice.
            frame.retain()
            lastFrame?.release()
            lastFrame = frame
            frameCount++
            return true
        }

        @Synchronized
        fun clearImage() {
            lastFrame?.release()
            lastFrame = null
        }

        /** Takes frames again after [release] (the renderer was bound to a participant). */
        @Synchronized
        fun init() {
            released = false
            frameCount = 0
        }

        @Synchronized
        fun release() {
            clearImage()
            // Set after clearing, so no frame stays kept and onFrame refuses every frame until
            // init.
            released = true
        }
    }
}
