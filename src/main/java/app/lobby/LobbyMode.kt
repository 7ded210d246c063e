/*
 * The two lobby tabs; code that switches on this needs a branch for each value.
 */
package app.lobby

/**
 * The lobby tab chosen: join the live class or its playback room.
 */
enum class LobbyMode {
    LIVE,
    PLAYBACK,
}
