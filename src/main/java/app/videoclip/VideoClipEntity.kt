package app.videoclip

/** The class's current clip as the media use cases hold it (VideoClipEntityMapper makes it). */
typealias VideoClipEntity = VideoClip

/** The clip's own volume (0..1). */
val VideoClip.volume: Float get() = volumeLevel
