/*
 * Locates and extracts a native library stored inside the app's APKs. getApkPaths lists the base
 * APK followed by any split APKs. findLibrary searches them for lib/<abi>/<name> in the caller's
 * ABI order and returns the open zip together with the matching entry. installLibrary copies that
 * entry to a destination file, with retries. When nothing is found, getSupportedAbis scans every
 * entry to report which ABI folders do hold the library, for use in the MissingLibraryException.
 */
package app.nativelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibraryUtils implements LibraryFinder {

    public static String[] getSupportedAbis(Context context, String libName) {
        final String suffix = File.separatorChar + libName;
        // The pattern must match the whole entry name. For example, lib/arm64-v8a/libfoo.so with
        // libName libfoo.so captures arm64-v8a; the character class limits the ABI to a single
        // path segment.
        final Pattern pattern = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + suffix);

        Set<String> result = new HashSet<>();
        for (String apk : getApkPaths(context)) {
            final ZipFile file;
            try {
                file = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException ignored) {
                continue;
            }
            final Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final String entryName = entry.getName();
                final Matcher matcher = pattern.matcher(entryName);
                if (matcher.matches()) {
                    result.add(matcher.group(1));
                }
            }
        }
        // The set collapses duplicates, so an ABI present in several APKs appears once; the order
        // of the result is unspecified.
        return result.toArray(new String[result.size()]);
    }

    public static LibraryEntry findLibrary(Context context, String[] abis, String mappedLibName, NativeLoader relinker) {
        for (String apk : getApkPaths(context)) {
            {
                ZipFile apkFile = null;

                int tries = 0;
                // Opening is attempted up to five times per APK; if every attempt throws, that APK
                // is skipped.
                while (apkFile == null && tries++ < 5) {
                    try {
                        apkFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    } catch (IOException ignored) {
                        // Do nothing.
                    }
                }
                if (apkFile == null) continue;
                for (int i = 0; i < 5; i++) {
                    // Check for the library in the directory of each given ABI, in order
                    for (String abi : abis) {
                        final String entryPath =
                                "lib" + File.separatorChar + abi + File.separatorChar + mappedLibName;
                        NativeLoader.log("Looking for %s in APK %s...", new Object[]{entryPath, apk});
                        final ZipEntry entry = apkFile.getEntry(entryPath);
                        if (entry != null) {
                            final LibraryEntry libEntry = new LibraryEntry();
                            // On a match the ZipFile stays open and is owned by the returned
                            // entry, so the caller must close it. Null is returned only after
                            // every APK that opened has been searched and closed.
                            libEntry.zipFile = apkFile;
                            libEntry.zipEntry = entry;
                            return libEntry;
                        }
                    }
                }
                // Close the file if we've already opened it and nothing was found.
                closeQuietly(apkFile);
            }
        }
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
            // Do nothing.
        }
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // With no split APKs only the base path is returned. Otherwise the base comes first, so
        // two splits give an array of three.
        if (applicationInfo.splitSourceDirs == null || applicationInfo.splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }

        String[] result = new String[applicationInfo.splitSourceDirs.length + 1];
        result[0] = applicationInfo.sourceDir;
        System.arraycopy(applicationInfo.splitSourceDirs, 0, result, 1,
                applicationInfo.splitSourceDirs.length);
        return result;
    }

    private static final int MAX_TRIES = 5;
    private static final int COPY_BUFFER_SIZE = 4096;

    /**
     * Copies the library for the first ABI found in the APKs to destination (readable and executable
     * by all), trying up to 5 times; throws MissingLibraryException when no APK holds it.
     */
    @Override
    public void installLibrary(Context context, String[] abis, String mappedLibraryName, File destination,
                               NativeLoader instance) {
        LibraryEntry found = null;
        try {
            found = findLibrary(context, abis, mappedLibraryName, instance);
            if (found == null) {
                throw new MissingLibraryException(mappedLibraryName, abis,
                        getSupportedAbis(context, mappedLibraryName));
            }
            int tries = 0;
            while (tries++ < MAX_TRIES) {
                NativeLoader.log("Found %s! Extracting...", new Object[]{mappedLibraryName});
                try {
                    // Each attempt first makes sure the destination file exists; if it cannot be
                    // created, the attempt is used up and the loop tries again.
                    if (!destination.exists() && !destination.createNewFile()) {
                        continue;
                    }
                } catch (IOException ignored) {
                    continue;
                }
                InputStream inputStream = null;
                FileOutputStream fileOut = null;
                try {
                    inputStream = found.zipFile.getInputStream(found.zipEntry);
                    fileOut = new FileOutputStream(destination);
                    final long written = copy(inputStream, fileOut);
                    // The data is synced to disk before the length check, so destination.length()
                    // reflects what was written. A short file triggers another attempt, which
                    // rewrites the file from the start.
                    fileOut.getFD().sync();
                    if (written != destination.length()) {
                        continue;
                    }
                } catch (IOException ignored) {
                    continue;
                } finally {
                    closeQuietly(inputStream);
                    closeQuietly(fileOut);
                }
                // Readable and executable by everyone, writable by the owner only.
                destination.setReadable(true, false);
                destination.setExecutable(true, false);
                destination.setWritable(true);
                return;
            }
            // After five failed attempts the method only logs and returns without throwing.
            NativeLoader.log("FATAL! Couldn't extract the library from the APK!", new Object[0]);
        } finally {
            // Once a library was found, the zip opened by findLibrary is closed on every exit
            // path.
            if (found != null) {
                closeQuietly(found.zipFile);
            }
        }
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        long copied = 0;
        byte[] buf = new byte[COPY_BUFFER_SIZE];
        while (true) {
            int read = in.read(buf);
            // Reads until end of stream, writing only the bytes each read returned and summing
            // them for the length check in installLibrary.
            if (read == -1) {
                break;
            }
            out.write(buf, 0, read);
            copied += read;
        }
        out.flush();
        return copied;
    }


    /**
     * Pairs the open APK with the entry found in it; whoever receives it must close zipFile.
     */
    public static final class LibraryEntry {
        public ZipFile zipFile;
        public ZipEntry zipEntry;
    }
}
