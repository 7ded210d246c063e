/*
 * Three attribute id arrays. An id's position in its array is the index a TypedArray obtained with
 * that array uses for it.
 */
package ui;

// Styleable attribute id arrays.
public final class StyleableIds {

    public static final int[] baseAttrs = {
            16842755,
            2130968578,
            2130968969,
            2130968970,
            2130969763
    };

    public static final int[] iconAttrs = {2130969484};

    public static final int[] chipAttrs = {2130969147};
}
