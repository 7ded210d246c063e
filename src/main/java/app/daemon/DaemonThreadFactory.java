/*
 * Thread factory that puts every thread it creates into a fixed group and names it after the
 * daemon task's class.
 */
package app.daemon;

import java.util.concurrent.ThreadFactory;
import kotlin.jvm.internal.Intrinsics;

public final class DaemonThreadFactory implements ThreadFactory {
    public final ThreadGroup group;
    public final DaemonTask daemon;

    public DaemonThreadFactory(ThreadGroup threadGroup, DaemonTask daemonTask) {
        this.group = threadGroup;
        this.daemon = daemonTask;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadGroup group = this.group;
        Intrinsics.checkNotNullParameter(group, "$group");
        DaemonTask daemonTask = this.daemon;
        Intrinsics.checkNotNullParameter(daemonTask, "$daemon");
        // A task of class Foo gives threads named Daemons-Foo, so all threads for one task share
        // that name.
        return new Thread(group, runnable, "Daemons-" + daemonTask.getClass().getSimpleName());
    }
}
