/*
 * A two-valued key naming the players; the typealiases below give this same enum other names, so a
 * value compares equal under any of them.
 */
package app.media

/** The players VideoSourceRepositoryImpl keeps: the class's shared video clip and the recording being played back. */
enum class VideoSourceType {
    VideoClip,
    PlaybackModule,
}

/** [VideoSourceType] under the name the video clip player uses. */
typealias DestinationType = VideoSourceType

/** [VideoSourceType] under the name VideoSourceRepositoryImpl keys its players by. */
typealias ConferenceRestartLambda = VideoSourceType
