package app.background2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/** What the image picker gave back: a copied image's path, or why there is none. */
sealed interface FileSelectResult {
    /** An image chosen from the gallery, copied to [filePath]. */
    data class GalleryPicker(val filePath: String) : FileSelectResult

    /** A photo taken with the camera, saved to [filePath]. */
    data class CameraPicker(val filePath: String) : FileSelectResult

    object Cancelled : FileSelectResult

    object FailedToCopy : FileSelectResult
}

/**
 * Picks an image of the given MIME type (any image) and copies it into the app's own files, as
 * the background images are kept by path (UserBackgroundImagesRepository). [context] gives the context to copy
 * with when the result comes, which may be after the activity was made anew.
 */
class PickImageContract(private val context: () -> Context) : ActivityResultContract<String, FileSelectResult>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).setType(input).addCategory(Intent.CATEGORY_OPENABLE)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): FileSelectResult {
        val context = context()
        if (resultCode != Activity.RESULT_OK || intent == null) return FileSelectResult.Cancelled
        val uri = intent.data
        @Suppress("DEPRECATION")
        val photo = intent.extras?.get("data") as? Bitmap
        if (uri == null && photo == null) return FileSelectResult.Cancelled
        return runCatching {
            val dir = File(context.filesDir, "backgrounds").apply { mkdirs() }
            val file = File(dir, "background-${System.currentTimeMillis()}.jpg")
            if (uri != null) {
                context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                FileSelectResult.GalleryPicker(file.absolutePath)
            } else {
                file.outputStream().use { photo!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                FileSelectResult.CameraPicker(file.absolutePath)
            }
        }.getOrElse { FileSelectResult.FailedToCopy }
    }
}
