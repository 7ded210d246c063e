/*
 * Sets each virtual background mode through one BackgroundController and reads it back through a
 * new one over the same prefs. It checks the stored keys and the restored replacer: none by
 * default, blur, a colour fill, an image file, and none again once that file is gone.
 */
package app.imaging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.background3.VirtualBackground
import app.storage.FlowPrefStoreImpl
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackgroundControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("vb-test", Context.MODE_PRIVATE)), Gson())

    /** A controller made later, e.g. after the app restarts, restores the stored choice. */
    private fun restored() = BackgroundController(context, prefs)

    @Test
    fun theChosenVirtualBackgroundIsStoredAndRestoredAndAMissingFileFallsBackToNone() {
        // Nothing has been stored yet, so the restored replacer is the NONE preset.
        assertSame(BackgroundReplacer.Presets.NONE, restored().replacer)

        BackgroundController(context, prefs).setMode(VirtualBackground.Blur)
        assertEquals("blur", prefs.stringPref("vb:mode").get())
        assertSame(BackgroundReplacer.Presets.BLUR, restored().replacer)

        BackgroundController(context, prefs).setMode(VirtualBackground.Color(0xFF00FF00.toInt()))
        // The colour is stored and restored as the same ARGB int.
        assertEquals(0xFF00FF00.toInt(), (restored().replacer as ColorFillFilter).color)

        // One byte is written so that the file exists; the path, not the contents, is what gets
        // stored.
        val photo = File(context.filesDir, "beach.png").apply { writeBytes(byteArrayOf(1)) }
        BackgroundController(context, prefs).setMode(VirtualBackground.ImageFile(photo.path))
        assertEquals(photo.path, prefs.stringPref("vb:filename").get())
        assertTrue(restored().replacer is FileBitmapFilter)

        photo.delete()
        // The stored filename still points at the deleted file, and restoring falls back to NONE.
        assertSame(BackgroundReplacer.Presets.NONE, restored().replacer)
    }
}
