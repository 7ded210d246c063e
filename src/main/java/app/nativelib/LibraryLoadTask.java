package app.nativelib;

import android.content.Context;

public final class LibraryLoadTask implements Runnable {
    public final NativeLoader relinker;
    public final Context context;
    public final String libraryDir;
    public final String libraryName;
    public final LoadListener listener;

    public LibraryLoadTask(NativeLoader relinker, Context context, String libraryName, LoadListener listener) {
        this.relinker = relinker;
        this.context = context;
        this.libraryName = libraryName;
        // Always null here, so loadLibrary gets no explicit directory.
        this.libraryDir = null;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only UnsatisfiedLinkError and MissingLibraryException reach the listener; other
        // exceptions propagate out of run.
        try {
            relinker.loadLibrary(context, libraryName, libraryDir);
            listener.onSuccess();
        } catch (UnsatisfiedLinkError ule) {
            listener.onError(ule);
        } catch (MissingLibraryException mle) {
            listener.onError(mle);
        }

    }
}
