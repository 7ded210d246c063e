package app.media2

import app.audio.isSoundActive

class SpeakingUsersFilter(private val levelMap: Map<String, Float>) {

    /**
     * Filter out map and return only speaking user ids
     */
    fun filter(): Collection<String> {
        return levelMap.filter {
            it.value.isSoundActive()
        }.map {
            it.key
        }
    }

}
