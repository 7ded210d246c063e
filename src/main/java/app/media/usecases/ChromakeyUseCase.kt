/*
 * A closed set of three data objects, so states compare by identity and a when over them needs no
 * else branch.
 */
package app.media.usecases

/**
 * What the class audio does (GlobalMutedFlow, GlobalClassMuteDaemon): Hidden pauses the class's
 * media (left, or in the waiting room), Shown mutes its sound (no call volume or no audio focus),
 * Focused plays it.
 */
sealed interface ChromakeyUseCase {
    data object Hidden : ChromakeyUseCase
    data object Shown : ChromakeyUseCase
    data object Focused : ChromakeyUseCase
}
