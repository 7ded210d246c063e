/*
 * Stands in for a background by returning a new ARGB_8888 bitmap the size of the input, filled
 * entirely with the configured color.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

class ColorFillFilter(ctx: Context, val color: Int) : BackgroundReplacer {
    override fun replaceBackground(ctx: Context, bitmap: Bitmap): Bitmap =
        Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.drawColor(color)
        }
}
