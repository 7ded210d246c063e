/*
 * The contract NativeLoader uses to place a copy of a library before loading it by path.
 */
package app.nativelib;

import android.content.Context;

import java.io.File;

/**
 * Finds a native library the system loader could not load (for instance in the installed APK) and
 * puts a copy of it at a destination file, from where {@link NativeLoader} loads it by path.
 */
public interface LibraryFinder {
    /**
     * abis come in preference order, and mappedLibraryName is a file name such as libfoo.so.
     */
    void installLibrary(Context context, String[] abis, String mappedLibraryName, File destination,
                        NativeLoader instance);
}
