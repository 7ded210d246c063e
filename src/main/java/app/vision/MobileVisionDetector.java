/*
 * Binds a detector to a reference-counted model resource. The constructor raises the resource's
 * count and schedules a no-op call to run after the model loads, with LogFailureListener attached
 * to log any failure. close() can be called directly and also runs on the lifecycle's ON_DESTROY.
 * It acts only on its first call: it cancels pending work tied to the detector's token, then
 * submits a release runnable to the resource's task queue on the detector's executor.
 */
package app.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import model.ModelResource;

import support.ReleaseRunnable;

import task.VisionTask;

/**
 * Base detector holding a model resource that is released when the detector is closed.
 */
public class MobileVisionDetector<DetectionResultT> implements Closeable, LifecycleObserver {

    public final ModelResource detector;
    public final CancellationTokenSource cancellationSource;
    public final Executor executor;
    /**
     * Becomes true on the first close() and never goes back to false.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public MobileVisionDetector(VisionTask taskImpl, Executor executor) {
        this.detector = taskImpl;
        this.cancellationSource = new CancellationTokenSource();
        this.executor = executor;
        taskImpl.refCount.incrementAndGet();
        // The no-op call carries the detector's cancellation token, so cancelling it in close()
        // covers this pending call.
        taskImpl.callAfterLoad(executor, NoOpCallable.INSTANCE,
                this.cancellationSource.getToken()).addOnFailureListener(LogFailureListener.INSTANCE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet makes only the first close() reach the release, so the resource's count is
        // handled once per detector.
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.cancellationSource.cancel();
        ModelResource resource = this.detector;
        Executor executor = this.executor;
        // The count must still be positive here; it was raised by one in the constructor.
        Preconditions.k(resource.refCount.get() > 0);
        TaskCompletionSource source = new TaskCompletionSource<>();
        resource.taskQueue.submit(new ReleaseRunnable(resource, source), executor);
        source.getTask();
    }

    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");
}
