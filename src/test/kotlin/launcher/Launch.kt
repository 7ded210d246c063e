/*
 * Launches MainActivity under Robolectric with native graphics, either from the launcher intent or
 * from a VIEW intent carrying a link given with -Dlink. It advances the main looper, prints every
 * visible text on screen and saves the window as a PNG. It is run as a test method, but it makes
 * no assertions.
 */
package launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilaro.student.screens.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): starts the app from its launcher intent under Robolectric, with the
 * link of -Dlink=... as the intent's data if given, lets the splash pass, prints the texts on
 * screen and writes target/screen.png. Not part of the test run (surefire leaves it out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        // A missing or blank property means the launcher intent is used.
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // setup() takes the activity through its creation and resume steps before the looper is
        // advanced.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Advances the main looper 30 times by 100 ms, three seconds in total, so delayed posts
        // such as the splash screen's can run.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

        val root = activity.window.decorView
        texts(root).forEach(::println)
        // The bitmap takes the laid-out size of the decor view; with a size of zero, createBitmap
        // would throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the run, and the image is written at
        // full PNG quality.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png (${root.width}x${root.height})")
    }

    /**
     * Walks the view tree depth-first and keeps only non-blank texts from views that are shown, so
     * hidden screens add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
