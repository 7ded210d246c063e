package app.debugui

import android.content.Context
import app.repository.UserPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import conference.usecases.TriggerRegistrationCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the Play Store install referrer on first launch.
 *
 * Behaviour summary:
 * - If we've already attempted to read the referrer once (flag in [app.repository.UserPreferences]), returns null immediately.
 * - On the first call, sets the flag to prevent re-triggering.
 * - If the referrer string is a https:// link, stores the current time as "first launch" timestamp
 *   through [TriggerRegistrationCallback] and returns the link.
 * - If the client fails, is not ready, or the result is not https://, returns null.
 */
class InstallReferrerUseCase(
  private val context: Context?,
  private val userDataStorage: UserPreferences,
  private val triggerRegistrationCallback: TriggerRegistrationCallback,
) {

  /**
   * Attempts to read the install-referrer string and persist first-launch timestamp.
   */
  suspend fun read(): String? {
    // First ever call? If installReferrer is already true => we've done this once => skip
    if (userDataStorage.installReferrer.get()) return null

    // Mark that we've done it
    userDataStorage.installReferrer.set(value = true)

    // The flag is already set before this runs, so a throw or null here is never retried on a
    // later call.
    return try {
      readInstallReferrerInternal()
    } catch (ignored: Throwable) {
      // If anything throws, we treat it as "no referrer"
      null
    }
  }

  /**
   * Completes only through InstallReferrerCallback; if the callback never resumes, this suspends
   * until the caller's scope is cancelled.
   */
  private suspend fun readInstallReferrerInternal(): String? {
    return suspendCancellableCoroutine { continuation ->

      // Build our InstallReferrerClient
      val requireContext = requireNotNull(context, lazyMessage = { PROVIDE_CONTEXT_MESSAGE })
      // A null context throws IllegalArgumentException here, which read() turns into a null
      // result.
      val installReferrerClient = InstallReferrerClient.newBuilder(requireContext).build()

      // Start connection
      installReferrerClient.startConnection(
        InstallReferrerCallback(
          client = installReferrerClient,
          continuation = continuation,
          useCase = this@InstallReferrerUseCase,
        )
      )
    }
  }

  /**
   * Internal callback that processes the state changes from [InstallReferrerClient].
   */
  private class InstallReferrerCallback(
    private val client: InstallReferrerClient,
    private val continuation: CancellableContinuation<String?>,
    private val useCase: InstallReferrerUseCase,
  ) : InstallReferrerStateListener {

    /**
     * Every path resumes only while the continuation is active, so a late callback after
     * cancellation does nothing.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
      try {
        when (responseCode) {
          // Successfully connected; fetch referrer data
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            // Called only after an OK setup, since reading the referrer needs a connected client.
            val response = client.installReferrer
            val installReferrerLink = response.installReferrer

            // Failures past this point resume with null
            try {
              // If we got a valid https:// link, store the first-launch time
              if (installReferrerLink.isNotEmpty() && installReferrerLink.startsWith(prefix = "https://")) {
                val firstLaunchMillis = System.currentTimeMillis()

                // Store this timestamp for later
                useCase.triggerRegistrationCallback.owner
                  .firstLaunch.set(firstLaunchMillis)

                // Resume with the link to indicate success
                if (continuation.isActive) continuation.resume(installReferrerLink)
              } else {
                // Non-https or empty => resume null
                if (continuation.isActive) continuation.resume(null)
              }
            } catch (ignored: Throwable) {
              if (continuation.isActive) continuation.resume(null)
            }
          }

          // For any other response code, we also just skip
          else -> try {
            if (continuation.isActive) continuation.resume(null)
          } catch (ignored: Throwable) {
            // Ignored
          }
        }
      } catch (ignored: Throwable) {
        // If anything in the branches throws before resuming, this still resumes with null so the
        // caller is not left suspended.
        try {
          if (continuation.isActive) continuation.resume(null)
        } catch (ignoredAgain: Throwable) {
          // Ignored
        }
      }
    }

    /**
     * A disconnect after setup has no effect on a continuation that was already resumed.
     */
    override fun onInstallReferrerServiceDisconnected() {
      // Not needed
    }
  }

  /**
   * Used as the requireNotNull message when the use case was built without a Context.
   */
  companion object {
    private const val PROVIDE_CONTEXT_MESSAGE = "Please provide a valid Context."
  }
}
