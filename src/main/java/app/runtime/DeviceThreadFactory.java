package app.runtime;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread it creates shares the name "ZendaNexDevice", so names do not tell threads apart.
 */
public final class DeviceThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "ZendaNexDevice");
    }
}
