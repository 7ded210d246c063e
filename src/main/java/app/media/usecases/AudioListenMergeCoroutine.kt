/*
 * Builds the list of who to hear from one ListenData snapshot. Instructors come first with their
 * unmuted flag, then unmuted panel and raised students, plain student entries and screens, each
 * fed in that order into one map through mergeInto. The signed-in user's email is then dropped,
 * and each remaining key and value becomes a UserAudioState.
 */
package app.media.usecases

import app.media.events.UserAudioState

class AudioListenMergeCoroutine(private val useCase: UserSubscriptionSettings) {
  suspend operator fun invoke(listenData: ListenData): List<UserAudioState> {
    // A LinkedHashMap keeps first-insertion order, so the result lists keys in the order of the
    // merges below.
    val instructorsData = LinkedHashMap<String, Boolean>()
    val meta = listenData.meta
    instructorsData.mergeInto(useCase, listenData.instructors.map {
      UserAudioState(
        it, meta.soundUnMuted.contains(it)
      )
    })
    // Panel and raised students enter only when listed in soundUnMuted, and then always with true.
    instructorsData.mergeInto(
      useCase,
      listenData.students.panel.filter { meta.soundUnMuted.contains(it) }
        .map { UserAudioState(it, true) })
    instructorsData.mergeInto(
      useCase,
      listenData.students.raised.filter { meta.soundUnMuted.contains(it) }
        .map { UserAudioState(it, true) })
    instructorsData.mergeInto(useCase, listenData.students.students)
    instructorsData.mergeInto(useCase, listenData.screens.map { UserAudioState(it, true) })
    val filteredInstructorsData =
      instructorsData.filterKeys { it != useCase.userDataRepository.email.get() }
    return filteredInstructorsData.map {
      UserAudioState(
        it.key,
        it.value
      )
    }
  }
}
