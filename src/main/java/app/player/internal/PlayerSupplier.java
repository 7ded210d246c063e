package app.player.internal;

import functional.Provider;

/**
 * Returns a new DefaultBufferControl on every get().
 */
public final class PlayerSupplier implements Provider {
    @Override
    public final Object get() {
        return new DefaultBufferControl();
    }
}
