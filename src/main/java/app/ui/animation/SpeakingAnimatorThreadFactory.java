package app.ui.animation;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory that creates threads specifically for speaking animation operations.
 * This class ensures that all speaking-related threads are given a descriptive name.
 */
public class SpeakingAnimatorThreadFactory implements ThreadFactory {

    /**
     * Creates a new {@link Thread} with the name "SpeakingAnimator".
     */
    @Override
    public Thread newThread(Runnable r) {
        // Every thread gets the same name "SpeakingAnimator". The name carries no index.
        return new Thread(r, "SpeakingAnimator");
    }
}
