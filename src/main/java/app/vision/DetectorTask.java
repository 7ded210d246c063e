/*
 * Runs one detection on the input through the detector's model resource, inside a trace named
 * "detectorTaskWithResource#run" that is started before the call and closed after it. If detection
 * throws, the trace is still closed. Any error from that close is attached to the detection error
 * as suppressed, and then the detection error is rethrown, in the same order as
 * try-with-resources.
 */
package app.vision;

import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

import input.VisionInput;

import result.DetectionResult;

public final class DetectorTask implements Callable {

    public final MobileVisionDetector detector;
    public final VisionInput input;

    public DetectorTask(MobileVisionDetector detector, VisionInput input) {
        this.detector = detector;
        this.input = input;
    }

    @Override
    public final Object call() throws MlKitException {
        VisionInput input = this.input;
        MobileVisionDetector detector = this.detector;
        zzlx trace = zzlx.zze("detectorTaskWithResource#run");
        trace.zzb();
        DetectionResult result;
        try {
            result = detector.detector.detect(input);
        } catch (Throwable error) {
            try {
                trace.close();
            } catch (Throwable closeError) {
                try {
                    Object[] args = {closeError};
                    // addSuppressed is reached through reflection. If the lookup or the call
                    // fails, the close error is dropped and the detection error still propagates.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, args);
                } catch (Exception ignored) {
                }
            }
            throw error;
        }
        trace.close();
        return result;
    }
}
