/*
 * Clears the current clip by setting the repository's clip flow value to null.
 */
package app.conference.ui

internal suspend fun VideoClipViewHolder.clearVideoClip() {
    videoClipRepository.clipFlow.value = null
}
