/*
 * Turns a BackgroundSelectUi snapshot into the flat row list the adapter shows, stores it in the
 * observable value and then signals a change. Rows come in a fixed order: effects header, None,
 * optional Blur and Color, backgrounds header, optional Add, local files, assets, then environment
 * files. Each row that can be chosen is built with a comparison against the current background, so
 * at most the rows equal to it are marked.
 */
package app.background2

import app.background3.VirtualBackground
import com.brilaro.students.R
import ui.delegate.ObservableValue

class BackgroundUiMapper(
    val uiState: ObservableValue<List<BackgroundItem>>,
    val fragment: BackgroundSelectFragment
) : (BackgroundSelectUi) -> Unit {
    override fun invoke(ui: BackgroundSelectUi) {
        val items = buildList<BackgroundItem> {
            add(BackgroundItem.HeaderItem(fragment.getString(R.string.effects_and_blur)))
            add(BackgroundItem.NoneItem(ui.current == VirtualBackground.None))
            val currentBackground = ui.current
            if (ui.blurAvailable) {
                add(BackgroundItem.BlurItem(currentBackground == VirtualBackground.Blur))
            }
            if (ui.colorAvailable) {
                // ColorItem gets the current background only when it is a Color, and null
                // otherwise; ColorItemBinder shows its mark only for a non-null item.
                add(BackgroundItem.ColorItem(currentBackground as? VirtualBackground.Color))
            }

            add(BackgroundItem.HeaderItem(fragment.getString(R.string.backgrounds)))
            if (ui.fileAvailable) {
                add(BackgroundItem.AddItem)
            }
            // Local files get true as the third FileItem argument and environment files get false;
            // FileItemMenu offers Delete only when canDelete is set.
            addAll(ui.localFiles.map {
                BackgroundItem.FileItem(
                    it,
                    it == currentBackground,
                    true
                )
            })
            addAll(ui.backgrounds.map { BackgroundItem.AssetItem(it, it == currentBackground) })
            addAll(ui.envFiles.map {
                BackgroundItem.FileItem(
                    it,
                    it == currentBackground,
                    false
                )
            })
        }

        uiState.value = items
        // Observers are told explicitly after the new list has been stored.
        uiState.notifyChanged()
    }
}
