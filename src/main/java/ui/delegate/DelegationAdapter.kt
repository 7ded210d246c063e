package ui.delegate

/** The settings list's adapter base: AdapterDelegates' ListDelegationAdapter. */
typealias DelegationAdapter<T> = com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<T>
