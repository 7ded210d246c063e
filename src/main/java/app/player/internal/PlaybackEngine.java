/*
 * Declares a player interface with an optional listener hook and a builder that gathers a playback
 * engine's defaults. The builder's constructor wires lazy suppliers for output, media source,
 * selector, buffer control and estimator, so each component is made only when its supplier's get()
 * is called. It also fixes playback settings such as seek increments, timeouts and the looper.
 * Only the media source supplier and the built flag are non-final, so they are the only fields
 * that can change after construction.
 */
package app.player.internal;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Player;

import estimation.Estimator;
import events.EventCollector;
import factories.EventCollectorFactory;
import functional.Mapper;
import com.google.common.base.Supplier;
import mediautil.DefaultTimeSource;
import mediautil.TimeSource;
import mediautil.Utils;
import selector.DefaultSelector;
import selector.Selector;
import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.source.MediaSource;

public interface PlaybackEngine extends Player {
    public interface EngineListener {
        /**
         * The empty default lets implementers skip this callback.
         */
        default void onEngineEvent() {
        }
    }

    public final class Builder {
        public boolean built;
        public final Context context;
        public final Supplier<OutputFactory> outputFactorySupplier;
        /**
         * Not final, unlike the other suppliers, so a caller may replace the default media source
         * factory supplier after construction.
         */
        public Supplier<MediaSource.Factory> mediaSourceFactorySupplier;
        public final Supplier<Selector> selectorSupplier;
        public final Supplier<BufferControl> bufferControlSupplier;
        public final Supplier<Estimator> estimatorSupplier;
        public final Mapper<DefaultTimeSource, EventCollector> eventCollectorFactory;
        public final Looper looper;
        public final AudioAttributes attributes;
        public final int scalingMode;
        public final boolean autoFocus;
        public final SeekOptions seekOptions;
        public final long seekBackIncrementMs;
        public final long seekForwardIncrementMs;
        public final SpeedController speedController;
        public final TimeSource timeSource;
        public final long releaseTimeoutMs;
        public final long detachTimeoutMs;
        public final boolean lazyPreparation;

        public Builder(Context context) {
            // A new output factory, bound to the builder's context, is created on each get().
            Supplier<OutputFactory> outputFactoryProvider = new Supplier() {
                @Override
                public final Object get() {
                    return new DefaultOutputFactory(context);
                }
            };
            MediaSourceFactorySupplier mediaSourceFactoryProvider = new MediaSourceFactorySupplier(context);
            Supplier selectorProvider = () -> new DefaultSelector(context);
            PlayerSupplier bufferControlProvider = new PlayerSupplier();
            // The estimator supplier returns one process-wide shared instance rather than a new
            // one per call.
            SharedCacheSupplier estimatorProvider = new SharedCacheSupplier(context);
            EventCollectorFactory collectorFactory = new EventCollectorFactory();
            DefaultTimeSource defaultTimeSource = DefaultTimeSource.INSTANCE;
            // Forces a NullPointerException for a null context before any field is assigned.
            context.getClass();
            this.context = context;
            this.outputFactorySupplier = outputFactoryProvider;
            this.mediaSourceFactorySupplier = mediaSourceFactoryProvider;
            this.selectorSupplier = selectorProvider;
            this.bufferControlSupplier = bufferControlProvider;
            this.estimatorSupplier = estimatorProvider;
            this.eventCollectorFactory = collectorFactory;
            int apiLevel = Utils.API_LEVEL;
            // Uses the constructing thread's looper if it has one, otherwise the main looper;
            // building on a worker thread without a looper therefore yields the main looper.
            Looper myLooper = Looper.myLooper();
            this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
            this.attributes = AudioAttributes.DEFAULT;
            this.scalingMode = 1;
            this.autoFocus = true;
            this.seekOptions = SeekOptions.DEFAULT;
            // Seeking back moves 5000 ms (5 s) and seeking forward moves 15000 ms (15 s).
            this.seekBackIncrementMs = 5000L;
            this.seekForwardIncrementMs = 15000L;
            // The speed controller gets the values 20 and 500, each converted by Utils.toMicros,
            // and a factor of 0.999f.
            this.speedController = new SpeedController(Utils.toMicros(20L), Utils.toMicros(500L), 0.999f);
            this.timeSource = defaultTimeSource;
            // Release and detach timeouts are 500 ms and 2000 ms.
            this.releaseTimeoutMs = 500L;
            this.detachTimeoutMs = 2000L;
            this.lazyPreparation = true;
        }
    }
}
