/*
 * Chooses where a gallery tile places its badges. TopRight is the Captions constant itself, so it
 * compares equal to Captions and adds no fourth value.
 */
package app.ui.widgets

/**
 * Where a gallery tile shows its table badges: None hides them, Captions puts the at-table badge
 * at the top end (TopRight is the same place under the table-mates page's name), VideoFS at the
 * bottom end.
 */
enum class ViewMode {
    None,
    Captions,
    VideoFS;

    companion object {
        @JvmField
        val TopRight: ViewMode = Captions
    }
}
