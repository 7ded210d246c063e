/*
 * Stores the video flag on the repository, then passes it to mediaController.
 */
package app.media.consume

suspend fun ProducingRepositoryImpl.setVideoOn(enabled: Boolean) {
    videoEnabled = enabled
    mediaController.setVideoOn(enabled)
}
