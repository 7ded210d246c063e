/*
 * An unchecked error whose message carries the library name and both ABI lists.
 */
package app.nativelib;

import java.util.Arrays;

/**
 * Thrown when no APK of the app holds the library for any of the ABIs looked for.
 */
public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String library, String[] wantedAbis, String[] supportedAbis) {
        // Example: foo, [arm64-v8a] and [armeabi-v7a] give: Could not find 'foo'. Looked for:
        // [arm64-v8a], but only found: [armeabi-v7a].
        super("Could not find '" + library + "'. Looked for: " + Arrays.toString(wantedAbis)
                + ", but only found: " + Arrays.toString(supportedAbis) + ".");
    }
}
