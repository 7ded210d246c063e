/*
 * Wraps an ML Kit selfie segmenter. The constructor builds one stream-mode client, and segment
 * passes each bitmap to it and delivers the mask later through the callback. dispose closes the
 * client.
 */
package app.imaging

import android.graphics.Bitmap

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions

class SegmentationDetector {
    private val segmenter: Segmenter

    init {
        // Raw-size masks come at the model's output size rather than scaled to the bitmap, so a
        // consumer must map mask coordinates itself.
        val options: SelfieSegmenterOptions by lazy {
            SelfieSegmenterOptions.Builder()
                .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
                .enableRawSizeMask()
                .build()
        }
        segmenter = Segmentation.getClient(options)
    }

    fun segment(bitmap: Bitmap, callback: (SegmentationMask) -> Unit) {
        // Rotation 0 means the bitmap is taken as already upright.
        val image = InputImage.fromBitmap(bitmap, 0)
        // Only a success listener is attached, so when processing fails the callback is simply
        // never invoked.
        segmenter.process(image).addOnSuccessListener { mask -> callback(mask) }
    }

    /** Frees the segmenter; SourceReleaser calls it when the video pipeline is torn down. */
    fun dispose() {
        segmenter.close()
    }
}
