package delegates

/** A value made on first use in a fragment and released with its view (app.ui.util's FragmentLazy). */
typealias FragmentLazy<T> = app.ui.util.FragmentLazy<T>
