package app.runtime;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread it creates shares the name "ZendaNex"; threads keep default daemon status and
 * priority.
 */
public final class ZendaNexThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "ZendaNex");
    }
}
