/*
 * Two kinds, returned by TrackRoles.trackTypeOf for gallery videos and for ids without a known
 * role.
 */
package avatar

/**
 * Kinds of track that are not a participant's own camera or microphone.
 */
enum class TrackType {
    GalleryVideo,
    None
}
