package tableui

/**
 * The base RoundedTableView extends (a minified name): a FrameLayout, whose children it lays out
 * itself on a circle after FrameLayout's own pass.
 */
typealias ConferenceContentPagesUseCase = android.widget.FrameLayout
