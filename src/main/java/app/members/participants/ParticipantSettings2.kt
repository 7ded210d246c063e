/*
 * Holds the hand list plus the audio and video settings that ParticipantStateUseCase combines into
 * one value.
 */
package app.members.participants

data class ParticipantSettings2(
	val hands: List<String>,
	val audioSettings: AudioSettings,
	val videoSettings: VideoSettings,
) {
	override fun toString() =
		"Settings(hands=$hands, audioSettings=$audioSettings, videoSettings=$videoSettings)"
}
