/*
 * Keeps the background service and notification commands in step with meeting state. execute
 * registers a broadcast receiver for the app's background command action. It then launches two
 * coroutines in the given scope. The first starts or stops BackgroundService as meeting state
 * changes. The second turns each WindowState command from CommandBroadcaster's flow into a camera,
 * microphone, raised-hand or leave call. Both run until the scope is cancelled.
 */
package app.background

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.daemon.DaemonTask
import app.debugui.BackgroundCommandReceiver
import app.foreground.ForegroundRepository
import app.participants2.UpdateCameraStateUseCase
import app.participants2.UpdateMicrophoneStateUseCase
import welvimex.SetWelviMexUseCase
import app.util3.registerReceiverCompat
import com.brilaro.student.background.BackgroundService
import com.brilaro.student.background.WindowState
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.LeaveClassUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository

@AssistedDaemon(
        clz = DaemonTask::class
)
class BackgroundSetupDaemon (
        private val context: Context,
        private val foregroundRepository: ForegroundRepository,
        private val meetingRepository: CurrentMeetingRepository,
        private val backgroundCommands: CommandBroadcaster,
        private val raiseHandUseCase: SetWelviMexUseCase,
        private val updateMicrophoneStateUseCase: UpdateMicrophoneStateUseCase,
        private val audioUseCase: UpdateCameraStateUseCase,
        private val leaveClassUseCase: LeaveClassUseCase
) : DaemonTask {

    override fun isEnabled() = true

    override suspend fun execute(scope: CoroutineScope) {
        val receiver = BackgroundCommandReceiver()
        val filter = IntentFilter()

        // This is the same action string that CommandBroadcaster.pendingIntentFor puts on its
        // intents, so the notification's pending broadcasts reach this receiver.
        filter.addAction(context.packageName + ".background.command")
        context.registerReceiverCompat(receiver, filter)
        scope.launch {
            // combine emits only once both flows have produced a value, then again on every change
            // of either; the foreground flag is carried in State, but the branch below reads only
            // inMeeting.
            combine(
                meetingRepository.inMeetingFlow(),
                foregroundRepository.foregroundState
            ) {
                inMeeting, foreground ->
                State(inMeeting = inMeeting, foreground = foreground)
            }.collect {
                if (it.inMeeting) {
                    val intent = Intent(context, BackgroundService::class.java)
                    // An exception from startForegroundService is swallowed, so a refused start
                    // does not end this collection; the next emission while in a meeting tries
                    // again.
                    runCatching {
                        context.startForegroundService(intent)
                    }
                } else {
                    val intent = Intent(context, BackgroundService::class.java)
                    context.stopService(intent)
                }
            }
        }
        scope.launch {
            val commands = CommandListener(backgroundCommands.commandFlow)
            // When a new command arrives, collectLatest cancels a handler still suspended on the
            // previous one, so only the latest command is sure to finish.
            commands.collectLatest {
                // First and Second turn the camera off and on, Fifth and Seventh the microphone,
                // Third and Sixth lower and raise the hand, and Fourth leaves the class.
                when (it) {
                    is WindowState.WindowStateFirst -> {
                        audioUseCase.updateCameraState(false)
                    }

                    is WindowState.WindowStateSecond -> {
                        audioUseCase.updateCameraState(true)
                    }

                    is WindowState.WindowStateThird -> {
                        raiseHandUseCase.setRaised(false)
                    }

                    is WindowState.WindowStateFourth -> {
                        leaveClassUseCase.leave()
                    }

                    is WindowState.WindowStateFifth -> {
                        updateMicrophoneStateUseCase.updateMicrophoneStateManual(false)
                    }

                    is WindowState.WindowStateSixth -> {
                        raiseHandUseCase.setRaised(true)
                    }

                    is WindowState.WindowStateSeventh -> {
                        updateMicrophoneStateUseCase.updateMicrophoneStateManual(true)
                    }
                }
            }
        }
    }

}
