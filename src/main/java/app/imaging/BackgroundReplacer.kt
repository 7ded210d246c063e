/*
 * Defines how the background behind the person is produced: an implementation receives the masked
 * frame and returns the bitmap to show. There are two built-in presets: NONE returns its input
 * unchanged, which the video processor treats as no processing, and BLUR returns a blurred,
 * reduced copy.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

interface BackgroundReplacer {

     fun replaceBackground(ctx: Context, bitmap: Bitmap): Bitmap

    object Presets {
        val NONE = object: BackgroundReplacer {
            override fun replaceBackground(ctx: Context, bitmap: Bitmap): Bitmap {
                return bitmap
            }
        }

        val BLUR = object: BackgroundReplacer {
            override fun replaceBackground(ctx: Context, bitmap: Bitmap): Bitmap {
                val renderScript = RenderScript.create(ctx)
                // Scaling down to 40% makes the blur cheaper and softer; for example, 640x480
                // becomes 256x192, and the caller scales the result back up.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * 0.4f), Math.round(bitmap.height * 0.4f), false)
                val outputBitmap = Bitmap.createBitmap(scaledBitmap)

                val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                val tmpIn = Allocation.createFromBitmap(renderScript, scaledBitmap)
                val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)
                theIntrinsic.setRadius(20f)
                theIntrinsic.setInput(tmpIn)
                theIntrinsic.forEach(tmpOut)
                tmpOut.copyTo(outputBitmap)

                tmpIn.destroy()
                tmpOut.destroy()
                // Each call creates and tears down its own RenderScript context and scaled input,
                // and only outputBitmap survives the call.
                renderScript.destroy()
                scaledBitmap.recycle()
                return outputBitmap
            }
        }
    }
}
