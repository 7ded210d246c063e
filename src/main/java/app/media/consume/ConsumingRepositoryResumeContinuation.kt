/*
 * For each consumer-map entry, joins the audio first and then starts the video.
 */
package app.media.consume

internal class ConsumingRepositoryResumeContinuation(
    private val repository: ConsumingRepository
) {
  suspend operator fun invoke() = repository.consumerMap.forEach {
    it.value.audio.join()
    it.value.video.start()
  }
}
