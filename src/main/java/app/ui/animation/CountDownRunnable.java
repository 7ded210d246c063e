/*
 * Counts down a shared CountDownLatch when run, so threads waiting on that latch can go on once
 * its count reaches zero.
 */
package app.ui.animation;

import java.util.concurrent.CountDownLatch;

public class CountDownRunnable implements Runnable {
    public final CountDownLatch completionLatch;

    public CountDownRunnable(CountDownLatch completionLatch) {
        this.completionLatch = completionLatch;
    }

    @Override
    public void run() {
        completionLatch.countDown();
    }
}
