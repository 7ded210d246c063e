package app.injection;

public final class BooleanConstants {
    /**
     * A boxed constant, so every user shares the same instance.
     */
    public static final Boolean TRUE = true;

    /**
     * This build is the store build, so the in-app update check runs.
     */
    public static final boolean IS_PLAY = true;

}
