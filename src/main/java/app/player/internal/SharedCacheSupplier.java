/*
 * Supplies the single process-wide default estimator, creating it on the first get() from a
 * builder made for the stored context. Later calls return that same instance, whatever context
 * this supplier holds.
 */
package app.player.internal;

import android.content.Context;

import estimation.DefaultEstimator;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class SharedCacheSupplier implements Supplier {
    public final Context context;

    public SharedCacheSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        ImmutableList defaults = DefaultEstimator.DEFAULTS;
        DefaultEstimator instance;
        // Lazily creates the shared estimator once per process.
        synchronized (DefaultEstimator.class) {
            // The null check and the assignment both sit inside the class lock, so two threads
            // calling get() at once cannot each create an estimator.
            if (DefaultEstimator.instance == null) {
                // Every constructor value comes from a builder made with this supplier's context.
                DefaultEstimator.Builder builder = new DefaultEstimator.Builder(context);
                DefaultEstimator.instance = new DefaultEstimator(builder.context, builder.initialValues, builder.maxWeight, builder.timeSource, builder.resetOnChange);
            }
            instance = DefaultEstimator.instance;
        }
        return instance;
    }
}
