package app.background2

import app.background3.VirtualBackground

/**
 * Rows of the background picker list; each subtype has its own adapter delegate.
 */
sealed interface BackgroundItem {
    data class Header(val title: String) : BackgroundItem
    data class None(val current: Boolean) : BackgroundItem
    data class Blur(val current: Boolean) : BackgroundItem
    object AddItem : BackgroundItem
    data class File(
        val item: VirtualBackground.ImageFile,
        val current: Boolean,
        val canDelete: Boolean
    ) : BackgroundItem
    /**
     * Unlike the other choice rows, Color carries no current flag and its item may be null.
     */
    data class Color(val item: VirtualBackground.Color?) : BackgroundItem
    data class Asset(
        val item: VirtualBackground.Asset,
        val current: Boolean
    ) : BackgroundItem
}
