/*
 * Joins a class in a fixed order. It connects first, then narrows the requested camera and mic
 * states by the session's media settings. It then configures the producing repository and
 * participant repository with the user's stream id and stores the meeting data. Next it loads chat
 * and Q&A, and invite links only for VTG classes. Finally it sends a client system information
 * report with network type, device memory and device model, and returns the connect result.
 */
package conference.usecases

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.chat4.LoadChatMessagesUseCase
import app.chat4.LoadQaMessagesUseCase
import app.media.consume.ProducingRepositoryImpl
import app.participants2.UpdateMicrophoneStateUseCase
import kotlin.Lazy as ValueHolder
import app.playback.repository.PlaybackInviteLinksRepository
import engagement2.Engagement
import participant.state.MyParticipantStateRepository
import session.repositories.SessionConnectionState
import session.repositories.SessionDataRepository
import util.ViewFinder

class JoinClassUseCase(
    private val sessionDataRepository: SessionDataRepository,
    private val currentMeetingRepository: SessionConnectionState,
    private val myParticipantStateRepository: MyParticipantStateRepository,
    private val connectClassUseCase: ConnectClassUseCase,
    private val updateMicrophoneStateUseCase: UpdateMicrophoneStateUseCase,
    private val producingRepository: ProducingRepositoryImpl,
    private val streamStore: ParticipantDependencies,
    private val roomJoiner: LoadChatMessagesUseCase,
    private val sessionRefresher: LoadQaMessagesUseCase,
    private val deepLinkRecorder: ValueHolder<PlaybackInviteLinksRepository>,
    private val contextProvider: ScreenDependencies,
) {
    suspend fun join(
        classId: String,
        isVideoOn : Boolean,
        isAudioOn : Boolean,
        isLocked: Boolean,
        isVtg: Boolean,
        isVtgLock: Boolean,
        emsClusterId: String?,
    ): ConnectClassUseCase.StartData {
        // Connects first so the media settings read next reflect this class; the requested camera
        // and mic states are then narrowed by them.
        val data = connectClassUseCase.start(classId, isVtg, isLocked, isVtgLock, emsClusterId)
        val mediaSettings = sessionDataRepository.mediaSettings.value
        // A negative cameraOff keeps the requested state; any value of zero or more forces the
        // camera off. For example, requested true with cameraOff -1 stays true, while cameraOff 0
        // gives false.
        val isVideoOn = isVideoOn && mediaSettings.cameraOff < 0
        myParticipantStateRepository.setCameraState(isVideoOn)
        val isAudioOn = isAudioOn && mediaSettings.micOff < 0
        myParticipantStateRepository.setMicState(isAudioOn)
        // This only ever blocks the mic; a negative micBlocked leaves the block state untouched
        // rather than clearing it.
        if (mediaSettings.micBlocked >= 0) updateMicrophoneStateUseCase.mediaSettingsBlock(true)
        val meetingData = data.data
        // The publish token and session id come from the connect result, and the enabled flags use
        // the narrowed values, not the caller's requests.
        producingRepository.mediaSessionPublishToken = meetingData.userStreamId
        producingRepository.sessionId = meetingData.roomId
        producingRepository.videoEnabled = isVideoOn
        producingRepository.audioEnabled = isAudioOn
        // Registers an updater for the user's own stream id, sharing the same participant
        // dependencies.
        streamStore.participantRepository.update(
            ParticipantUpdater(
                meetingData.userStreamId,
                streamStore
            )
        )
        currentMeetingRepository.updateData(meetingData)
        roomJoiner.sessionJoinRes(meetingData.roomId)
        sessionRefresher.sessionJoinRes()
        // The Lazy wrapper means the invite-links repository is only created when a VTG class is
        // joined.
        if (isVtg) {
            deepLinkRecorder.value.sessionJoinRes()
        }
        val connMan =
            contextProvider.provideContext().getSystemService(ConnectivityManager::class.java)
        // Resolution rules: "?" stays if there is no ConnectivityManager or the transport is
        // unrecognised. "-" is set when there is no active network or no capabilities. Otherwise
        // WIFI wins over ETHERNET, which wins over CELLULAR.
        var effectiveType = "?"
        connMan?.also {
            it.activeNetwork?.also { net ->
                val netCap = it.getNetworkCapabilities(net)
                effectiveType = netCap?.let {
                    when {
                        netCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                        netCap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                        netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
                        else -> effectiveType
                    }
                } ?: "-"
            } ?: run { effectiveType = "-" }
        }
        val activityManager =
            contextProvider.provideContext().getSystemService(ActivityManager::class.java)
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes; the first two divisions are whole-number and the last is float.
        // For example, 3758096384 bytes gives 3584 MiB and then 3.5 GiB before conversion.
        val deviceMemory = ViewFinder.toDeviceMemory(memoryInfo.totalMem / 1024 / 1024 / 1024f)
        val model = listOf(Build.MANUFACTURER, Build.MODEL).joinToString(" ")
        val message = Engagement.Rest.ScopedRest(
            type = "clientSystemInformation",
            subType = "mobile",
            options = mapOf(
                "platform" to "android",
                "osName" to "android",
                "effectiveConnectionType" to effectiveType,
                "deviceMemory" to deviceMemory,
                "browserVersion" to android.os.Build.VERSION.SDK_INT,
                "browserName" to model
            )
        )
        // Sent only after every join step above has run; a failure in an earlier step skips the
        // report.
        contextProvider.engagementRepository().send(message)
        return data
    }
}

/** Joins the class chat of the room once connected: the chat loader's step under the join's name. */
private suspend fun LoadChatMessagesUseCase.sessionJoinRes(roomId: String) = load(roomId)
