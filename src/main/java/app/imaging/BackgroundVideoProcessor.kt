/*
 * Replaces the background of camera frames as a WebRTC video processor. Each frame is either
 * passed on unchanged or segmented and rebuilt. Work runs in coroutines on the given scope: the
 * frame becomes a bitmap, and the segmenter's float mask becomes an alpha mask. maskBackground and
 * cutoutForeground then split the frame, and the pieces are drawn onto a new bitmap that is posted
 * to the texture helper's handler. The replacer is read from BackgroundController for every frame,
 * and a failure to start segmentation resets the controller to no background.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.background3.VirtualBackground
import app.log.Logger2
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.webrtc.VideoFrame
import org.webrtc.VideoProcessor
import org.webrtc.VideoSink
import org.webrtc.YuvFrame

class BackgroundVideoProcessor(val context: Context, val imageSegmenter: com.google.mlkit.vision.segmentation.Segmenter, val backgroundImageReplacer: BackgroundController, val textureHelper: TextureHelperHolder, val scope: CoroutineScope):
    VideoProcessor {
    /**
     * Created lazily in onCapturerStarted; while it is null, frames pass through untouched.
     */
    var segmenter: SegmentationDetector? = null

    private var sink: VideoSink? = null
    /**
     * When false, processing is bypassed and frames go to the sink as captured.
     */
    var enabled = true

    /**
     * Makes mask composition run one at a time when several segmentation callbacks run at once.
     */
    private val lock = Object()

    companion object {
        // Returns the frame's background with the person removed, passed through the replacer. The
        // frame is stretched to the mask's size, and DST_OUT keeps camera pixels only where the
        // mask is transparent, so the person's opaque mask area is cleared. The intermediate
        // bitmap is recycled only when the replacer returns a new one, since NONE hands back the
        // same bitmap.
        fun maskBackground(processor: BackgroundVideoProcessor, bitmap: Bitmap, mask: Bitmap, replacer: BackgroundReplacer): Bitmap {
            val outputBitmap = Bitmap.createBitmap(
                mask.width,
                mask.height, Bitmap.Config.ARGB_8888
            )
            val canvas1 = Canvas(outputBitmap)
            val paint1 = Paint()
            paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas1.drawBitmap(bitmap,
                Rect(0,0,bitmap.width, bitmap.height),
                Rect(0, 0, outputBitmap.width, outputBitmap.height), null)
            canvas1.drawBitmap(mask,
                Rect(0,0,mask.width, mask.height),
                Rect(0, 0, outputBitmap.width, outputBitmap.height), paint1)
            val outputBitmap2 = replacer.replaceBackground(processor.context, outputBitmap)
            if (outputBitmap != outputBitmap2) {
                outputBitmap.recycle()
            }
            return outputBitmap2
        }

        // Keeps camera pixels only where the mask is opaque (DST_IN), which gives the person on a
        // transparent background at the mask's size.
        fun cutoutForeground(processor: BackgroundVideoProcessor,bitmap: Bitmap, mask: Bitmap): Bitmap {
            val outputBitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(outputBitmap)
            val paint1 = Paint()
            paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas1.drawBitmap(bitmap,
                Rect(0,0,bitmap.width, bitmap.height),
                Rect(0, 0, outputBitmap.width, outputBitmap.height), null)
            canvas1.drawBitmap(mask,
                Rect(0,0,mask.width, mask.height),
                Rect(0, 0, outputBitmap.width, outputBitmap.height), paint1)
            return outputBitmap
        }
    }

    override fun onCapturerStarted(success: Boolean) {
        Logger2.d { "" }
        // Creation failures are swallowed and leave the segmenter null, so later frames pass
        // through.
        if(segmenter == null) {
            segmenter = kotlin.runCatching { SegmentationDetector() }.getOrNull()
        }
    }

    override fun onCapturerStopped() {
        Logger2.d { "" }
    }

    override fun onFrameCaptured(inputVideoFrame: VideoFrame) {
        val s = segmenter
        if (this.backgroundImageReplacer.replacer == BackgroundReplacer.Presets.NONE || !this.enabled || s == null) {
            sink?.onFrame(inputVideoFrame)
            return
        }

        // The frame is still used after this method returns, so it is retained here and released
        // once it has been copied or forwarded.
        inputVideoFrame.retain()
        scope.launch {
            val buffer = YuvFrame.create(inputVideoFrame)
                ?: run { sink?.onFrame(inputVideoFrame); inputVideoFrame.release(); return@launch }
            val ts = inputVideoFrame.timestampNs
            val rotation = inputVideoFrame.rotation
            inputVideoFrame.release()
            val defaultBitmap = buffer.toBitmap()
            try {
                s.segment(defaultBitmap){maskResult ->
                    scope.launch {
                        synchronized(lock) {
                            val rawMask = maskResult.buffer
                            val rawMaskWidth = maskResult.width
                            val rawMaskHeight = maskResult.height
                            rawMask.rewind()

                            // Turn the per-pixel segmentation values into an alpha mask
                            val pixels = IntArray(rawMaskWidth * rawMaskHeight)
                            for (i in pixels.indices) {
                                val rawVal = rawMask.float
                                // convert inverts the raw value, so the mask is opaque where the
                                // raw value is high. For example, raw 0.05 gives convert 0.95 and
                                // alpha 0, while raw 0.9 gives convert about 0.1 and alpha 255.
                                val convert = 1 - rawVal
                                pixels[i] = when {
                                    convert > 0.90 -> {
                                        Color.argb(0, 255, 0, 255)
                                    }

                                    convert > 0.2 -> {
                                        // Linear ramp between the two limits: raw 0.5 gives a =
                                        // 91.45 − 36.6 + 0.5 = 55.35, so alpha is 255 − 55 = 200.
                                        // A convert just above 0.2 gives 255, and exactly 0.9
                                        // gives 255 − 128 = 127.
                                        val a = convert * 182.9 - 36.6 + 0.5
                                        val bmA = 255 - a.toInt()
                                        Color.argb(bmA, 255, 0, 255)
                                    }

                                    else -> {
                                        Color.argb(255, 255, 0, 255)
                                    }
                                }
                            }
                            val mask = Bitmap.createBitmap(pixels, rawMaskWidth, rawMaskHeight, Bitmap.Config.ARGB_8888)

                            // The output has the camera frame's size, which may differ from the
                            // mask's size.
                            val outputBitmap = Bitmap.createBitmap(defaultBitmap.width, defaultBitmap.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(outputBitmap)

                            val replaced = maskBackground(this@BackgroundVideoProcessor, defaultBitmap, mask, backgroundImageReplacer.replacer)
                            val foreground = cutoutForeground(this@BackgroundVideoProcessor, defaultBitmap, mask)
                            // Cover scaling: the larger ratio fills the frame, and any overflow is
                            // centred off the canvas. For example, a 640x480 output and a 1000x500
                            // asset give scale max(0.64, 0.96) = 0.96, so the asset is drawn at
                            // 960x480 with a left offset of −160. A blurred 256x192 background
                            // gives scale 2.5 and no offset.
                            val scale = maxOf(outputBitmap.width.toFloat() / replaced.width, outputBitmap.height.toFloat() / replaced.height)
                            val finalWidth = (replaced.width * scale).roundToInt()
                            val finalHeight = (replaced.height * scale).roundToInt()
                            val leftOffset = (outputBitmap.width - finalWidth) / 2
                            val topOffset = (outputBitmap.height - finalHeight) / 2

                            canvas.drawBitmap(replaced,
                                Rect(0, 0, replaced.width, replaced.height),
                                Rect(leftOffset, topOffset, finalWidth + leftOffset, finalHeight + topOffset), null)
                            // The foreground, at mask size, is stretched over the whole output and
                            // drawn on top of the background.
                            canvas.drawBitmap(foreground,
                                Rect(0, 0, foreground.width, foreground.height),
                                Rect(0, 0, outputBitmap.width, outputBitmap.height), null)

                            mask.recycle()
                            defaultBitmap.recycle()
                            foreground.recycle()
                            replaced.recycle()
                            buffer.dispose()
                            // Rendering is handed to the texture helper's thread with a vertical
                            // flip and the frame's own rotation and timestamp. The lambda passed
                            // in recycles outputBitmap. Nothing is posted when the handler is
                            // null.
                            textureHelper.textureHelper.handler?.post(RenderFrameRunnable(IntArray(1), outputBitmap,
                                Matrix().apply { postScale(1f,-1f) }, textureHelper, rotation, ts, sink) { outputBitmap.recycle() })
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Only exceptions thrown while starting segmentation reach this block, not those
                // in the later callback coroutine. Switching to None stores an empty mode, so
                // later frames pass through.
                buffer.dispose()
                backgroundImageReplacer.setMode(VirtualBackground.None)
            }
        }
    }

    override fun setSink(sink: VideoSink?) {
        this.sink = sink
    }
}
