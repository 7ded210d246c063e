/*
 * Holds the chosen virtual background and the replacer that draws it, and keeps the choice in two
 * string preferences so it comes back on construction. setMode turns a VirtualBackground into a
 * mode name plus an argument, stores both and then calls applyMode. The init block calls applyMode
 * with the stored pair. applyMode rebuilds the replacer and the mode from that pair. An unknown
 * name, or an image file that no longer exists, falls back to no background.
 */
package app.imaging

import android.content.Context
import android.graphics.Color
import app.background3.VirtualBackground
import app.storage.FlowPrefStore
import java.io.File

class BackgroundController(val context: Context, persistantStorage: FlowPrefStore) {
    /**
     * The video processor reads this on every frame; if it is the Presets.NONE instance, frames
     * skip processing.
     */
    var replacer: BackgroundReplacer = BackgroundReplacer.Presets.NONE

    private var mode: VirtualBackground = VirtualBackground.None
    /**
     * The keys vb:mode and vb:filename hold the mode name and its argument; blur and none store an
     * empty argument.
     */
    val modePref = persistantStorage.stringPref("vb:mode")
    val fileNamePref = persistantStorage.stringPref("vb:filename")

    init {
        applyMode(modePref.get(), fileNamePref.get())
    }

    /** The background in use. */
    val currentMode: VirtualBackground get() = mode

    /** Uses the background (the picker's choice): stores it and applies it. */
    fun setBackground(mode: VirtualBackground) = setMode(mode)

    /**
     * None and any other unmatched mode store an empty name, which applyMode treats as no
     * background.
     */
    fun setMode(mode: VirtualBackground) {
        val (modeName, arg) = when(mode) {
            is VirtualBackground.Blur -> "blur" to ""
            is VirtualBackground.Asset -> "asset" to mode.name
            is VirtualBackground.Color -> "color" to mode.color.toString()
            is VirtualBackground.ImageFile -> "file" to mode.path
            else -> "" to ""
        }
        modePref.set(modeName)
        fileNamePref.set(arg)
        applyMode(modeName, arg)
    }

    private fun applyMode(mode:String, arg: String) {
        val none = BackgroundReplacer.Presets.NONE
        when(mode) {
            "blur" -> {
                replacer = BackgroundReplacer.Presets.BLUR
                this.mode = VirtualBackground.Blur
            }
            "asset" -> {
                replacer = AssetBackgroundReplacer(context, arg)
                this.mode = VirtualBackground.Asset(arg)
            }
            "color" -> {
                // The color is stored as the text of its signed int, so red is stored as -65536,
                // and it is read back with toInt.
                val color = Color.valueOf(arg.toInt()).toArgb()
                replacer = ColorFillFilter(context, color)
                this.mode = VirtualBackground.Color(color)
            }
            "file" -> {
                // A stored path whose file is gone leaves no background, but the preference still
                // keeps the file entry.
                if (File(arg).exists()) {
                    replacer = FileBitmapFilter(context, arg)
                    this.mode = VirtualBackground.ImageFile(arg)
                } else {
                    replacer = none
                    this.mode = VirtualBackground.None
                }
            }
            else -> {
                replacer = none
                this.mode = VirtualBackground.None
            }
        }
    }
}
