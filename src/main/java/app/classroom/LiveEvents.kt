/*
 * Two aliases for ExtrasLiveData, so SingleLiveEvent and LiveEvent are the same type and behave
 * alike.
 */
package app.classroom

/**
 * The playback view model's names for its observable values: the live data the class room view
 * model uses for the same kind of screen state (set from the main thread, posted from background
 * collectors).
 */
typealias SingleLiveEvent<T> = ExtrasLiveData<T>

/**
 * Values typed as LiveEvent and SingleLiveEvent can be assigned to each other.
 */
typealias LiveEvent<T> = ExtrasLiveData<T>
