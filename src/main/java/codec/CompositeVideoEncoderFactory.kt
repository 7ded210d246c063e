/*
 * Presents a hardware and a software WebRTC encoder factory as one factory. The hardware factory
 * is asked first, so the software factory only supplies an encoder when the hardware one returns
 * null.
 */
package codec

import org.webrtc.HardwareVideoEncoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoEncoder
import org.webrtc.VideoEncoderFactory

// Delegates to the wrapped factories; the first one that returns an encoder wins.
class CompositeVideoEncoderFactory() : VideoEncoderFactory {

    private val factories =
        listOf(
            HardwareVideoEncoderFactory(null, true, true),
            SoftwareVideoEncoderFactory()
        )

    override fun createEncoder(codecType: VideoCodecInfo?): VideoEncoder? {
        var encoder: VideoEncoder? = null
        // A null codecType is passed unchanged to each factory. Null comes back when neither
        // factory yields an encoder.
        factories.forEach { if (encoder == null) encoder = it.createEncoder(codecType) }
        return encoder
    }

    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        val codecs = mutableListOf<VideoCodecInfo>()
        // Hardware entries come before software ones, and codecs offered by both factories are
        // listed twice.
        factories.forEach { codecs.addAll(it.supportedCodecs) }
        return codecs.toTypedArray()
    }
}
