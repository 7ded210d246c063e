/*
 * Builds notification command intents with CommandBroadcaster and runs them through
 * ReceivedCommandHandler. It then checks that CommandListener, reading the broadcaster's
 * commandFlow, gets exactly the commands sent and in the same order, and that an intent without a
 * command is dropped. A second test calls ForegroundDaemon's observer directly with the process
 * lifecycle owner. It checks that the repository's foreground flags switch on at start and off at
 * stop.
 */
package app.background

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.daemons.ForegroundDaemon
import app.foreground.ForegroundRepository
import com.brilaro.student.background.WindowState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackgroundCommandTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun notificationCommandsReachTheCommandListenerAndBadIntentsAreSkipped() = runBlocking {
        val broadcaster = CommandBroadcaster(context)
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // collecting before any handler runs. take(3) ends the collection after three commands,
        // and the five-second timeout fails the test if one never arrives, rather than letting it
        // hang.
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5_000) { CommandListener(broadcaster.commandFlow).take(3).toList() }
        }
        // the notification's mic-off, camera-on and leave buttons, as the receiver gets them
        val sent = listOf(WindowState.WindowStateFifth, WindowState.WindowStateSecond, WindowState.WindowStateFourth)
        // The Robolectric shadow exposes the Intent wrapped in each PendingIntent, so the test
        // gets what the receiver would get without sending anything.
        val intents = sent.map { shadowOf(broadcaster.pendingIntentFor(it)).savedIntent }
        assertEquals(context.packageName + ".background.command", intents.first().action)
        ReceivedCommandHandler(broadcaster, intents[0]).run()
        ReceivedCommandHandler(broadcaster, Intent(intents[0].action)).run() // no command: skipped
        ReceivedCommandHandler(broadcaster, intents[1]).run()
        ReceivedCommandHandler(broadcaster, intents[2]).run()
        // Equality also checks order, so the skipped intent must add nothing between the first and
        // second commands.
        assertEquals(sent, received.await())
    }

    @Test
    fun foregroundFollowsTheProcessLifecycle() {
        val repository = ForegroundRepository()
        val observer = ForegroundDaemon.ForegroundObserver(repository)
        val owner = ProcessLifecycleOwner.get()
        assertFalse(repository.isForeground.value)
        observer.onStart(owner)
        assertTrue(repository.foregroundState.value)
        observer.onStop(owner)
        assertFalse(repository.foreground.value)
    }
}
