/*
 * Hosts one video surface and binds it to a single participant's stream through a
 * RoomMediaController. bind registers the renderer with the controller and marks its surface as 1
 * in the WebRtcEngine surface table. releaseRenderer undoes this, marking the surface as 0, and
 * runs on detach and before any rebind. The rendererActive flag keeps init and release paired.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import engine.WebRtcEngine
import app.log.Logger2
import app.media2.RoomMediaController
import org.webrtc.RendererCommon
import util.memHash
import video.ParticipantCameraMapper
import app.ui.animation.SizedLayoutView

class ParticipantRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * True between a successful bind and the next release; it guards against a second release of
     * the same surface.
     */
    private var rendererActive: Boolean = false
    private var videoSink: ParticipantCameraMapper? = null
    private val renderer: SizedLayoutView = SizedLayoutView(context)
    var videoSinkRepository: RoomMediaController? = null
    var disableVideoWhenWelviMex: Boolean = false

    init {
        addView(renderer)
        renderer.setFpsReduction(10f)
    }

    /**
     * The surface is cleared, released and reported only while active. The sink is handed back to
     * the controller whether or not the surface was active.
     */
    internal fun releaseRenderer() {
        if (rendererActive) {
            renderer.mediaRenderer.clearImage()
            // Debug-level log entry
            if (Logger2.level <= 3) {
                val tagAndName = Logger2.target()
                val message = Logger2.format(
                    tagAndName.method,
                    "Release textureRenderer ${renderer.memHash}"
                )
                if (message != null) {
                    Logger2.d(tagAndName.tag, message)
                }
            }
            renderer.mediaRenderer.release();
            // The surface table is keyed by the renderer's memHash, so bind and release always
            // update the same entry.
            WebRtcEngine.Surfaces.surfaces[renderer.memHash] = 0
            WebRtcEngine.Surfaces.report()
            rendererActive = false
        }
        videoSink?.let {
            videoSinkRepository?.updateSettings(it.participantId, renderer)
        }
        videoSink = null
    }

    /**
     * Shows [participantId]'s video: the renderer is registered with [repository] as that
     * participant's sink (a renderer bound to someone else is released first).
     */
    fun bind(participantId: String, repository: RoomMediaController) {
        // Rebinding the same participant to the same controller while active does nothing, so
        // repeated binds do not reinitialise the surface.
        if (rendererActive && videoSink?.participantId == participantId && videoSinkRepository === repository) return
        releaseRenderer()
        videoSinkRepository = repository
        videoSink = ParticipantCameraMapper(participantId)
        renderer.mediaRenderer.init()
        repository.setPeerSettings(participantId, renderer)
        WebRtcEngine.Surfaces.surfaces[renderer.memHash] = 1
        WebRtcEngine.Surfaces.report()
        rendererActive = true
    }

    /**
     * Releases before super so the renderer is freed while the view is still attached.
     */
    override fun onDetachedFromWindow() {
        releaseRenderer()
        super.onDetachedFromWindow()
    }

    fun setScalingType(type: RendererCommon.ScalingType) {
        renderer.setScalingType(type)
    }
}
