package app.vision;

import com.google.mlkit.vision.common.internal.a_2;

import java.util.Set;

import components.Container;
import components.Factory;
import components.Key;

/**
 * Creates the vision component from all a_2.a_3 entries registered in the container.
 */
public final class MlKitComponentRegistrar implements Factory {
    public static final MlKitComponentRegistrar INSTANCE = new MlKitComponentRegistrar();

    @Override
    public final Object create(Container container) {
        // Every a_2.a_3 registered in the container goes to a_2 as one set; the factory keeps no
        // state.
        Set set = container.getSet(Key.of(a_2.a_3.class));
        return new a_2(set);
    }
}
