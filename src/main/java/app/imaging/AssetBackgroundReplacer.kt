/*
 * Supplies a fixed background decoded from the named app asset and ignores the bitmap it is given.
 * The asset stream is closed once decoding finishes.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class AssetBackgroundReplacer(ctx: Context, private val name:String): BackgroundReplacer {
    override fun replaceBackground(ctx: Context, bitmap: Bitmap): Bitmap {
        val stream = ctx.assets.open(name)
        return stream.use { BitmapFactory.decodeStream(it) }
    }
}
