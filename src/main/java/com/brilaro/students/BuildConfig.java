package com.brilaro.students;

/**
 * The build's constants, which the Android build tools would generate. This Maven build makes a release
 * build, so the debug-only screens stay off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brilaro.students";
}
