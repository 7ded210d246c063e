package tableui

/**
 * The base RoundedTableView extends (a minified name): its Hilt base, tables.InjectedFrameLayout
 * (a FrameLayout injected through the view component), whose children it lays out itself on a
 * circle after FrameLayout's own pass.
 */
typealias ConferenceContentPagesUseCase = tables.InjectedFrameLayout
