// Stand-in for ML Kit selfie segmentation (com.google.mlkit.vision.segmentation), not served and model-based: the entry point that makes a segmenter.
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public class Segmentation {
    public static Segmenter getClient(SelfieSegmenterOptions options) { return new Segmenter(options); }
}
