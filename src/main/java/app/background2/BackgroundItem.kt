/*
 * Rows of the background picker grid: section headers, the none and blur choices, the add tile,
 * image files, colors and assets, each row matched to its delegate by subtype.
 */
package app.background2

import app.background3.VirtualBackground

sealed interface BackgroundItem {
    data class HeaderItem(val title: String) : BackgroundItem
    data class NoneItem(val current: Boolean) : BackgroundItem
    data class BlurItem(val current: Boolean) : BackgroundItem
    object AddItem : BackgroundItem
    /**
     * canDelete is kept apart from current, so a file row may show as selected and deletable at
     * the same time.
     */
    data class FileItem(
        val item: VirtualBackground.ImageFile,
        val current: Boolean,
        val canDelete: Boolean
    ) : BackgroundItem
    /**
     * Unlike the other rows, the color it holds may be null.
     */
    data class ColorItem(val item: VirtualBackground.Color?) : BackgroundItem
    data class AssetItem(
        val item: VirtualBackground.Asset,
        val current: Boolean
    ) : BackgroundItem
}
