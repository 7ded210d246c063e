/*
 * Runs against the participant list to turn the requested audio and video ids into
 * UserSubscription events. Ids are merged without duplicates, the signed-in user and ids with no
 * matching participant are dropped, and each match gets a video flag and an audio flag.
 */
package app.media.usecases

import app.media.usecases.SubscriptionData as Data
import app.media.events.UserSubscription
import participant.state.ParticipantList

internal class UsersToSubscribeListLambda(
  private val usersData: Data,
  private val dependencies: AudioSubscribeDependencies
) : Function1<ParticipantList, List<UserSubscription>> {
  override fun invoke(participants: ParticipantList): List<UserSubscription> {
    // The set drops ids found in both lists, keeping audio ids ahead of video ids.
    val subscriptionData = LinkedHashSet<String>()
    log { "listen audio: ${usersData.audio.joinToString(", ")}" }
    log { "listen video: ${usersData.video.joinToString(", ")}" }
    subscriptionData.addAll(usersData.audio.map { it.userId }.toList())
    subscriptionData.addAll(usersData.video)
    val list = subscriptionData.map {
      if (it != dependencies.userDataRepository.email.get()) {
        participants.findById(it)
      } else {
        null
      }
    }.filterNotNull()
    val userSubscriptionEvents = list.map {
      UserSubscription(
        it,
        it.audioTrackId,
        it.videoTrackId,
        if (usersData.video.contains(it.userId) && it.videoTrackId != null) {
          // In audio mode, video is on only for ids in videoEnabled. For example, video [a,b] and
          // videoEnabled [b] give a false and b true.
          if (usersData.audioOnly) {
            usersData.videoEnabled.contains(element = it.userId)
          } else {
            true
          }
        } else {
          false
        },
        if (usersData.audio.find { audio -> audio.userId == it.userId }?.muted == true && it.audioTrackId != null) true else false
      )
    }
    return userSubscriptionEvents
  }
}
