package app.nativelib;

/**
 * Receives the outcome of loading a library.
 */
public interface LoadListener {
    void onSuccess();

    /**
     * Receives the link or missing-library error when loading fails.
     */
    void onError(Throwable t);
}
