/*
 * Supplies threads for an executor, giving each new thread the fixed name "Blink" and no other
 * settings.
 */
package app.ui.widgets;

import java.util.concurrent.ThreadFactory;

public final class BlinkThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Blink");
    }
}
