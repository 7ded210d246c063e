/*
 * A fixed pair of attribute resource ids, read as a styleable array.
 */
package app.injection;

public final class ThemeAttrs {
    public static final int[] attrs={
            2130968616,
            2130969672};

}
