/*
 * Uses the image decoded from the file at path as the background, and hands back the input bitmap
 * unchanged if the file can't be opened or decoded.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileInputStream

class FileBitmapFilter(ctx: Context, val path: String) : BackgroundReplacer {
    override fun replaceBackground(ctx: Context, bitmap: Bitmap): Bitmap {
        // A thrown exception and a null result from decodeStream both fall through to the original
        // bitmap.
        return runCatching {
            FileInputStream(path).use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: bitmap
    }
}
