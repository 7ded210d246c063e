package app.vision;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

/** No-op task handed to the model resource when a detector is created. */
public final class NoOpCallable implements Callable {

    /**
     * Single shared instance; call() only reads the logger and returns null.
     */
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionDetector.logger;
        return null;
    }
}
