/*
 * Reconnects the audio of each entry in the repository's consumer map.
 */
package app.media.consume

internal class ConsumingRepositoryMuteContinuation(
    private val repository: ConsumingRepository
) {

  suspend operator fun invoke() = repository.consumerMap.forEach {
    it.value.audio.reconnect()
  }
}
