/*
 * Supplies a new default buffer control on every get() call.
 */
package app.player.internal;

import com.google.common.base.Supplier;

public final class PlayerSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultBufferControl();
    }
}
