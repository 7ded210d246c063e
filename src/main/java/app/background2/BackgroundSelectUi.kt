/*
 * Immutable snapshot of the background picker: the three source lists, the current background and
 * flags for which optional rows to show.
 */
package app.background2

import app.background3.VirtualBackground

data class BackgroundSelectUi(
    val backgrounds: List<VirtualBackground.Asset>,
    val localFiles: List<VirtualBackground.ImageFile>,
    val envFiles: List<VirtualBackground.ImageFile>,
    val current: VirtualBackground,
    val fileAvailable: Boolean,
    val blurAvailable: Boolean,
    val colorAvailable: Boolean
)
