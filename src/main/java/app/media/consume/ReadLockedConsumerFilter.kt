/*
 * For each participant with a non-null entry in the given map, gets the repository's consumer,
 * creates video media and stores it in videoSinkRepository by userId.
 */
package app.media.consume

import avatar.Participant
import participant.state.ParticipantList

internal class ReadLockedConsumerFilter(
    private val consumerMap: Map<String, *>,
    private val repository: ConsumingRepository,
) : (ParticipantList) -> Unit {
  override fun invoke(participantList: ParticipantList) =
      participantList.filter {
        consumerMap[it.userId] != null
      }.forEach {
        val consumer = repository.getOrCreateConsumer(it)
        val participantVideoMedia = consumer.video.createMedia()
        repository.videoSinkRepository.put(it.userId, participantVideoMedia)
      }
}
