package app.playback.repository

/**
 * The playback room's YouTube clip repository, handed to the playback view model; the view model
 * reads nothing from it (its callers use no member).
 */
class PlaybackYouTubeClipRepository
