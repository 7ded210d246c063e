package app.debugui

import android.content.Context
import app.nativelib.LoadListener
import app.nativelib.NativeLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.zendanex.droid.ZendanexClient
import org.webrtc.Logging
import org.webrtc.NativeLibraryLoader

/**
 * Handles loading the native zendanex library via [NativeLoader].
 *
 * On success, initializes [ZendanexClient] with logging severity set to verbose.
 */
class ZendaNexInitializer(
  private val context: Context,
  private val session: DebugMenu,
) {

  /**
   * Attempts to load the zendanex native library with a 5-second timeout.
   *
   * @return true if the library loading + ZendanexClient init succeeded; false otherwise.
   */
  suspend fun initialize(): Boolean {
    // A timeout, a loader throw or a cancellation all end as false, so callers get no exception.
    return try {
      // If the loader never calls back within 5 seconds, the suspension is cancelled and false is
      // returned.
      withTimeout(5.seconds) {
        suspendCancellableCoroutine { continuation ->
          val loader = NativeLoader()
          loader.loadLibrary(
            context,
            ZendanexClient.LIBRARY_NAME,
            ZendaNexInitCallback(this@ZendaNexInitializer, continuation),
          )
        }
      }
    } catch (ignored: Throwable) {
      // If loading the native library times out or fails, we return false.
      false
    }
  }

  /**
   * Loads native libraries requested by WebRTC the same way as [initialize], without a listener
   * and without a time-out.
   */
  class ZendaNexLibraryLoader(private val ctx: Context) : NativeLibraryLoader {
    /**
     * Always reports success; whatever happens inside the loader call is not reflected in the
     * result.
     */
    override fun load(libraryName: String?): Boolean {
      NativeLoader().loadLibrary(
        ctx,
        libraryName,
        null as LoadListener?,
      )
      return true
    }
  }

  /**
   * Internal callback for the library loading process.
   * On success, initializes [ZendanexClient]; on failure, records the error in Crashlytics.
   */
  private class ZendaNexInitCallback(
    private val initializer: ZendaNexInitializer,
    private val continuation: CancellableContinuation<Boolean>,
  ) : LoadListener {

    /**
     * Success path: the client is initialized before logging is applied and before resuming, so a
     * true result means both ran.
     */
    override fun onSuccess() {
      // Initialize ZendanexClient with verbose logging
      ZendanexClient.initialize(
        initializer.context,
        null,
        initializer.session::logWebRtcMessage,
        Logging.Severity.LS_VERBOSE,
        ZendaNexLibraryLoader(initializer.context),
      )

      initializer.session.applyWebRtcLogging()

      // The isActive check skips resuming when the timeout has already cancelled the wait.
      if (continuation.isActive) continuation.resume(true)
    }

    /**
     * Failure path: the error is sent to Crashlytics, then the wait resumes with false.
     */
    override fun onError(throwable: Throwable) {
      FirebaseCrashlytics.getInstance().recordException(throwable)

      if (continuation.isActive) continuation.resume(false)
    }
  }
}
