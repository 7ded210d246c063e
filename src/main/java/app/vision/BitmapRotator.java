package app.vision;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Crops a bitmap to the given size and rotates it by the given number of degrees.
 */
public final class BitmapRotator {

    /**
     * The crop always starts at the top-left corner, and width and height must fit inside source,
     * or createBitmap throws.
     */
    public static Bitmap cropAndRotate(Bitmap source, int rotation, int width, int height) {
        // With rotation 0 the plain crop is used; otherwise the rotated, filtered copy swaps width
        // and height at 90 or 270 degrees.
        if (rotation == 0) {
            return Bitmap.createBitmap(source, 0, 0, width, height);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}
