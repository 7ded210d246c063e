/*
 * Builds SpeakingInfo for the session user by checking whether their name appears in the speaking
 * list or the raised-hand list.
 */
package app.media.usecases

class ProducerSpeakingInfoCombiner(
    private val owner: PanelSessionDependencies
) {
    fun combine(speakingNames: List<String>, welviMexNames: List<String>, isSharing:Boolean): SpeakingInfo {
        return SpeakingInfo(
            isHandRaised = welviMexNames.contains(owner.sessionState.userName()),
            isSpeaking = speakingNames.contains(owner.sessionState.userName()),
            isSharing = isSharing
        )
    }
}
