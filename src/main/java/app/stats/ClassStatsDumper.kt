/*
 * Records debug output in the app's external files directory. As a LogSink, it appends each socket
 * message to a per-type "socket-<type>.txt" file while the socket dump flag is on, and an error
 * for a type deletes that type's file. dump() builds a text snapshot of every participant's ids
 * and consumer id, followed by the state of the video-off, mic, sound, seating, users-in-room and
 * consuming repositories and the session id. It then overwrites "dump.txt" with that snapshot.
 */
package app.stats

import android.content.Context
import app.log.LogSink
import app.media.consume.ConsumingRepository
import app.media2.RoomMediaController
import app.media2.SessionApi
import app.predicates.UsersInRoomRepository
import app.repository.DebugFlags
import avatar.Participant
import files.appendToFile
import files.writeToFile
import java.io.File
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout
import participant.state.DefaultEvent
import participant.state.ParticipantList
import participant.state.ParticipantRepository
import participant.state.ParticipantStateActive
import participant.state.SoundUnMutedEvent
import tables.repository.SeatingArrangementRepository

class ClassStatsDumper(
    private val context: Context,
    private val participantRepository: ParticipantRepository,
    private val videoSinkRepository: RoomMediaController,
    private val settings: DebugFlags,
    private val videoOffRepository: DefaultEvent,
    private val micBlockedRepository: ParticipantStateActive,
    private val soundUnMutedRepository: SoundUnMutedEvent,
    private val seatingArrangementRepository: SeatingArrangementRepository,
    private val usersInRoomRepository: UsersInRoomRepository,
    private val consumingRepository: ConsumingRepository,
    private val zendaNexTokensRepository: SessionApi,
) : LogSink {
    /**
     * Passed to readLocked, so the participant list is turned into a List while the repository's
     * lock is held; the loop below then iterates over that result.
     */
    private object ParticipantsReadAction : (ParticipantList) -> List<Participant> {
        override fun invoke(map: ParticipantList): List<Participant> {
            return map.toList()
        }
    }

    override fun write(timeStamp: String, data: String, type: String) {
        // The flag is read on every call, so turning it on or off affects the next message without
        // recreating the sink; each message becomes one line, e.g. timeStamp "10:01" and data
        // "join" give "10:01,join".
        if (settings.socketDumpEnabled.get()) {
            getSocketFile(type = type)
                .appendToFile("$timeStamp,$data\n")
        }
    }

    override fun writeError(type: String) {
        // Deletes the file whether or not the dump flag is on, so the next write for that type
        // starts a fresh file.
        getSocketFile(type).delete()
    }

    // Whatever was collected before a failure or the five second timeout is still written out.
    suspend fun dump() {
        val appDump = buildString {
            // runCatching also catches the exception thrown by withTimeout, so neither a timeout
            // nor a failing repository call leaves dump(); the builder keeps what it already
            // holds.
            runCatching {
                withTimeout(5.seconds) {
                    val participants = participantRepository.readLocked(ParticipantsReadAction)
                    append("\n")
                    append("currentTime=${System.currentTimeMillis()}\n")
                    participants.forEach { participant ->
                        append("=========== ${participant.userId} ===========\n")
                        append("name=${participant.name}\n")
                        append("audioTrackId=${participant.audioTrackId}\n")
                        append("videoTrackId=${participant.videoTrackId}\n")
                        // The consumer id is looked up with the participant's userId as the peer
                        // id.
                        append(videoSinkRepository.getConsumerId(peerId = participant.userId))
                        append("=============================================\n")
                        append("\n")
                        append("\n")
                    }

                    append("VideoOff:\n")
                    append("${videoOffRepository.dumpState()}\n")
                    append("\n")

                    append("MicBlocked:\n")
                    append("${micBlockedRepository.dumpState()}\n")
                    append("\n")

                    append("SoundMuted:\n")
                    append("${soundUnMutedRepository.dumpState()}\n")
                    append("\n")

                    append("SeatingArrangement:\n")
                    append("${seatingArrangementRepository.dump()}\n")
                    append("\n")

                    append("UsersInRoom:\n")
                    append("${usersInRoomRepository.dump()}\n")
                    append("\n")

                    append("Consuming:\n")
                    append("${consumingRepository.dump()}\n")
                    // The session id is written last, so it is lost whenever an earlier section
                    // fails or the time runs out.
                    append("Tokens:\n").append("${zendaNexTokensRepository.sessionId}\n")
                }
            }
        }
        // dump.txt is replaced on each call, while the socket files are appended to.
        File(
            context.getExternalFilesDir(null),
            "dump.txt",
        )
            .writeToFile(appDump.toByteArray())
    }

    /**
     * The type is used as given in the file name, e.g. type "chat" maps to "socket-chat.txt".
     */
    private fun getSocketFile(type: String): File = File(
        context.getExternalFilesDir(null),
        "socket-$type.txt",
    )
}
