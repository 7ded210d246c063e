package o2

/**
 * The playback view model's sender of the host's orders to students (mute, unmute request, block
 * and unblock the mic, make host): its clientUseCase.
 */
typealias AudioMixer = app.playback.PlaybackSessionSender
