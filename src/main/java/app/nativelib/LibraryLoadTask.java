/*
 * Wraps a library load as a Runnable. run asks the loader for the named library and version, then
 * calls onSuccess, or hands an UnsatisfiedLinkError or MissingLibraryException to onError; any
 * other throwable escapes run.
 */
package app.nativelib;

import android.content.Context;

public final class LibraryLoadTask implements Runnable {
    public final NativeLoader relinker;
    public final Context context;
    public final String version;
    public final String libraryName;
    public final LoadListener listener;

    public LibraryLoadTask(NativeLoader relinker, Context context, String libraryName, String version, LoadListener listener) {
        this.relinker = relinker;
        this.context = context;
        this.libraryName = libraryName;
        // The library's version (null for none), handed on to loadLibrary.
        this.version = version;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            relinker.loadLibrary(context, libraryName, version);
            // Reached only when loadLibrary returns without throwing.
            listener.onSuccess();
        } catch (UnsatisfiedLinkError ule) {
            listener.onError(ule);
        } catch (MissingLibraryException mle) {
            listener.onError(mle);
        }

    }
}
