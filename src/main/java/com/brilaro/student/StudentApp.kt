/*
 * Sets up the student application at startup. After the base onCreate, it turns on crash
 * reporting, routes exceptions to Crashlytics through ExceptionLogger, sets the log tag and
 * applies the debug menu's log settings. It then starts every registered daemon, each on its own
 * single-thread executor in a shared "Daemons" thread group. Each daemon gets a coroutine scope
 * over that thread, and the scope is kept in the registry's pending collection.
 */
package com.brilaro.student

import app.daemon.DaemonRegistry
import app.daemon.setup
import app.daemon.DaemonThreadFactory
import app.debugui.DebugMenu
import app.injection.BaseStudentApp
import app.media2.SoundLevelRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log.Logger2
import app.collections.h0_2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class StudentApp : BaseStudentApp() {
  @Inject lateinit var daemonsService: DaemonRegistry
  @Inject lateinit var analyticsTracker: SoundLevelRepository
  @Inject lateinit var debugMenu: DebugMenu

  /** The sound levels the speaking animations read: the injected [analyticsTracker]. */
  val soundLevelRepository: SoundLevelRepository get() = analyticsTracker

  override fun onCreate() {
    super.onCreate()

    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

    // set up loggers
    h0_2.a = ExceptionLogger
    Logger2.tag = "Brilaro"
    debugMenu.applyLogSettings()

    val threadGroup = ThreadGroup("Daemons")
    daemonsService.daemons.forEach { daemon ->
      val executor = Executors.newSingleThreadExecutor(DaemonThreadFactory(threadGroup, daemon))
      val scope = CoroutineScope(executor.asCoroutineDispatcher())
      // setup receives the scope it runs in, so anything it launches there shares the daemon's
      // single thread.
      scope.launch { daemon.setup(scope) }

      daemonsService.pending.add(scope)
    }
  }

  internal object ExceptionLogger: (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
      FirebaseCrashlytics.getInstance().recordException(exception)
    }
  }
}
