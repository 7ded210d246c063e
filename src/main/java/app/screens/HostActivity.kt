package app.screens

/** The single activity hosting the app's screens, as the debug menu sees it (fragments pass requireActivity()). */
typealias HostActivity = androidx.fragment.app.FragmentActivity
