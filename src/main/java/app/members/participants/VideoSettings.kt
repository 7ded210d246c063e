/*
 * Holds the three user-id lists that make up the video state.
 */
package app.members.participants

data class VideoSettings(
	val videoOff: List<String>,
	val galleryOptOut: List<String>,
	val videoProducers: List<String>
)
