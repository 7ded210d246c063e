package app.nativelib;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Loads a native library: first through the system loader; when that fails (a library the package
 * manager did not unpack), the library is copied out of the APK into the app's private "lib" directory
 * ({@link ApkLibraryUtils}) and loaded from there. With a listener the load runs on its own thread
 * ({@link LibraryLoadTask}) and ends in the listener; without one it runs in the caller's thread.
 */
public class NativeLoader {
    private static final String TAG = "NativeLoader";
    private static final String LIB_DIR = "lib";

    protected final Set<String> loadedLibraries = new HashSet<>();
    protected final LibraryFinder libraryFinder;
    protected boolean force;

    public NativeLoader() {
        this(new ApkLibraryUtils());
    }

    public NativeLoader(LibraryFinder libraryFinder) {
        this.libraryFinder = libraryFinder;
    }

    /** Re-extracts the library from the APK even when a copy exists already. */
    public NativeLoader force() {
        force = true;
        return this;
    }

    public static void log(String format, Object[] args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public void loadLibrary(Context context, String library) {
        loadLibrary(context, library, null, null);
    }

    public void loadLibrary(Context context, String library, String version) {
        loadLibrary(context, library, version, null);
    }

    public void loadLibrary(Context context, String library, LoadListener listener) {
        loadLibrary(context, library, null, listener);
    }

    public void loadLibrary(Context context, String library, String version, LoadListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        if (TextUtils.isEmpty(library)) {
            throw new IllegalArgumentException("Given library is either null or empty");
        }
        log("Beginning load of %s...", new Object[]{library});
        if (listener == null) {
            loadLibraryInternal(context, library, version);
        } else {
            new Thread(new LibraryLoadTask(this, context, library, version, listener)).start();
        }
    }

    private void loadLibraryInternal(Context context, String library, String version) {
        if (loadedLibraries.contains(library) && !force) {
            log("%s already loaded previously!", new Object[]{library});
            return;
        }
        try {
            System.loadLibrary(library);
            loadedLibraries.add(library);
            log("%s (%s) was loaded normally!", new Object[]{library, version});
            return;
        } catch (UnsatisfiedLinkError e) {
            log("Loading the library normally failed: %s", new Object[]{Log.getStackTraceString(e)});
        }

        log("%s (%s) was not loaded normally, re-linking...", new Object[]{library, version});
        File workaroundFile = getWorkaroundLibFile(context, library, version);
        if (!workaroundFile.exists() || force) {
            if (force) {
                log("Forcing a re-link of %s (%s)...", new Object[]{library, version});
            }
            cleanupOldLibFiles(context, library, version);
            libraryFinder.installLibrary(context, supportedAbis(), mapLibraryName(library), workaroundFile, this);
        }
        System.load(workaroundFile.getAbsolutePath());
        loadedLibraries.add(library);
        log("%s (%s) was re-linked!", new Object[]{library, version});
    }

    protected File getWorkaroundLibDir(Context context) {
        return context.getDir(LIB_DIR, Context.MODE_PRIVATE);
    }

    protected File getWorkaroundLibFile(Context context, String library, String version) {
        String libName = mapLibraryName(library);
        if (TextUtils.isEmpty(version)) {
            return new File(getWorkaroundLibDir(context), libName);
        }
        return new File(getWorkaroundLibDir(context), libName + "." + version);
    }

    /** Deletes the copies of other versions of the library (all of them when forced). */
    protected void cleanupOldLibFiles(Context context, String library, String currentVersion) {
        File workaroundDir = getWorkaroundLibDir(context);
        File workaroundFile = getWorkaroundLibFile(context, library, currentVersion);
        File[] existingFiles = workaroundDir.listFiles(new PrefixFilenameFilter(mapLibraryName(library)));
        if (existingFiles == null) return;
        for (File file : existingFiles) {
            if (force || !file.getAbsolutePath().equals(workaroundFile.getAbsolutePath())) {
                file.delete();
            }
        }
    }

    /** "foo" -> "libfoo.so"; a name already in that form stays as it is. */
    protected String mapLibraryName(String library) {
        if (library.startsWith("lib") && library.endsWith(".so")) {
            return library;
        }
        return System.mapLibraryName(library);
    }

    protected String[] supportedAbis() {
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        return new String[]{Build.CPU_ABI};
    }
}
