package app.ui.animation;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory that creates threads for sound wave processing.
 * This class ensures that all sound wave-related threads are given a descriptive name.
 */
public class SoundWaveThreadFactory implements ThreadFactory {

    /**
     * Creates a new {@link Thread} with the name "SoundWave".
     */
    @Override
    public Thread newThread(Runnable r) {
        // Every thread gets the same name "SoundWave", so threads can only be told apart by
        // identity.
        return new Thread(r, "SoundWave");
    }
}
