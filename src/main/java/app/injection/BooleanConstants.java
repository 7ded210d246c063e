package app.injection;

public final class BooleanConstants {
    /**
     * A boxed constant, so every user shares the same instance.
     */
    public static final Boolean TRUE = true;

}
