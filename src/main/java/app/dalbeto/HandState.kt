/*
 * Three values with no data; nothing here says which transitions are allowed.
 */
package app.dalbeto

/**
 * The current user's hand: down, raised, or a change sent to the server and not yet confirmed.
 */
enum class HandState {
    Down,
    Raised,
    Changing,
}
