/*
 * Creates threads all named "AppProcessor", keeping default daemon status and priority.
 */
package app.runtime;

import java.util.concurrent.ThreadFactory;

public final class AppProcessorThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "AppProcessor");
    }
}
