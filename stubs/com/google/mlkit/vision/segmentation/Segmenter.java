// Stand-in for ML Kit selfie segmentation (com.google.mlkit.vision.segmentation), not served and model-based: the segmenter; with no model here it finds no background: every pixel is foreground (confidence 1).
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmenter implements Closeable {
    private final SelfieSegmenterOptions options;
    private boolean closed;

    Segmenter(SelfieSegmenterOptions options) { this.options = options; }

    public Task<SegmentationMask> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("segmenter closed"));
        int w = image.getWidth(), h = image.getHeight();
        // Always input-sized; the raw-size option is ignored, unlike ML Kit, which then returns
        // the model's output size.
        ByteBuffer mask = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < w * h; i++) mask.putFloat(1f);
        mask.rewind();
        return Tasks.forResult(new SegmentationMask(mask, w, h));
    }

    @Override
    public void close() { closed = true; }
}
