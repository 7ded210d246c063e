/*
 * Mutable holder for a frame count, a confidence, and start and end times in milliseconds.
 */
package app.stats2;

public final class DetectionStats {

    public int frameCount;
    public double confidence;

    public long startMs;

    public long endMs;
}
