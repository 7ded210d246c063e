package session.repositories

import android.os.Bundle
import app.meeting.event.SessionMediaSettings

/**
 * Restores values from a saved Bundle; each missing key falls back to the default given here.
 */
class SessionDataRestorer(private val repository: SessionDataRepository) {
    suspend operator fun invoke(bundle: Bundle) = restore(bundle)

    suspend fun restore(bundle: Bundle) {
        repository.isSaving.value = bundle.getBoolean("sound", false)
        repository.isSharingScreen.value = bundle.getBoolean("emoji", true)
        repository.isCameraOn.value = bundle.getBoolean("link", true)
        repository.isLoading.value = bundle.getBoolean("reactions", true)
        repository.isPlaying.value = bundle.getBoolean("anoanymousChat", true)
        repository.isAnonymousQa.value = bundle.getBoolean("anoanymousQA", true)
        repository.isMuted.value = bundle.getBoolean("k12", false)
        repository.isVideoOn.value = bundle.getBoolean("staffOnly", false)
        repository.isHandRaised.value = bundle.getBoolean("raiseHands", false)
        // Defaults to 10 when the key is absent.
        repository.participantCount.value = bundle.getInt("users", 10)
        repository.isConnecting.value = bundle.getBoolean("discussion", false)
        repository.isMicOn.value = bundle.getBoolean("unmute:raiseHands", true)
        // A missing array gives an empty list, never null.
        repository.viewMode.value = bundle.getStringArray("mic:staff:block")?.toList().orEmpty()
        // Media settings are never read from the bundle; they are always reset to all -1.
        repository.sessionInfo.value = SessionMediaSettings(-1, -1, -1, -1)
        repository.hasError.value = bundle.getBoolean("chat:staff:enabled", false)
        repository.isFinished.value = bundle.getBoolean("qaEnabled", false)
    }
}
