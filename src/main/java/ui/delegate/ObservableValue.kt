package ui.delegate

/** The list the background picker's state is written into: its adapter, whose items it replaces. */
typealias ObservableValue<T> = com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<T>
