/*
 * Presents one or more WebRTC decoder factories as a single factory. With one factory wrapped
 * here, both methods pass straight through to it, and list order decides which factory is asked
 * first.
 */
package codec

import org.webrtc.CustomMediaCodecVideoDecoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoDecoder
import org.webrtc.VideoDecoderFactory

// Delegates to the wrapped factories; the first one that returns a decoder wins.
class CompositeVideoDecoderFactory() : VideoDecoderFactory {

    private val factories =
        listOf(CustomMediaCodecVideoDecoderFactory())

    override fun createDecoder(codecType: VideoCodecInfo): VideoDecoder? {
        var decoder: VideoDecoder? = null
        // Factories after a match are still visited but not called. The result is null when none
        // returns a decoder.
        factories.forEach { if (decoder == null) decoder = it.createDecoder(codecType) }
        return decoder
    }

    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        val codecs = mutableListOf<VideoCodecInfo>()
        // Codecs are concatenated in factory order with no duplicate removal, so a codec offered
        // by two factories would appear twice.
        factories.forEach { codecs.addAll(it.supportedCodecs) }
        return codecs.toTypedArray()
    }
}
