/*
 * Keeps each user's audio and video consumption in line with a list of subscriptions.
 * updateConsume launches a job on a scope built from zendaNexContext, and under the mutex that job
 * runs the audio pass and then the video pass. Each pass compares the stored active flag with the
 * requested one, then starts or closes media through the per-user ParticipantConsume from
 * getOrCreateConsumer, and drops users missing from the new list. block, mute, resume and unblock
 * set muted and blocked and pause or resume all consumers; clear releases everything.
 */
package app.media.consume

import app.log.Logger2
import app.media.events.UserSubscription
import app.media2.RoomMediaController
import app.media3.TransportFactory
import app.zendanex.TransportFactory as ZendanexTransportFactory
import avatar.Participant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mediasession.ParticipantConsume
import mediasession.ParticipantConsumeData
import participant.state.ParticipantRepository
import session.connect.CurrentMeetingRepository
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

class ConsumingRepository (
    private val zendaNexContext: CoroutineContext,
    private val participantRepository: ParticipantRepository,
    private val consumingServiceFactory: TransportFactory,
    internal val videoSinkRepository: RoomMediaController,
    private val audioSinkRepository: CurrentMeetingRepository,
    val transportFactory: ZendanexTransportFactory
    ) {


    /**
     * Last known active flag per userId; plain maps, so updateConsume, clear and dump only touch
     * them while holding the mutex.
     */
    private val audioSubscriptions = mutableMapOf<String, UserSubscriptionStatus>()
    private val videoSubscriptions = mutableMapOf<String, UserSubscriptionStatus>()

    /**
     * One consumer per userId, created lazily and kept until clear; a concurrent map because
     * getOrCreateConsumer is also reached from the public close methods without the mutex.
     */
    private val consumerMap = ConcurrentHashMap<String, ParticipantConsume>()

    private val coroutineScope = CoroutineScope(this.zendaNexContext)
    private val mutex = Mutex()

    /**
     * When either flag is set, later audio consumes start paused (startPaused = muted || blocked).
     */
    var muted: Boolean = false
    var blocked = false

    /**
     * Every job launched by updateConsume is appended here and only cancelled and emptied by
     * clear.
     */
    private val jobs = mutableListOf<Job>()

    private suspend fun updateAudioSubscriptions(
        subscriptions: Collection<UserSubscription>,
        consumerStreamId: String?
    ) {
        // Collected apart and merged afterwards, so the cleanup pass below sees every new status
        // at once.
        val statusUpdates = mutableMapOf<String, UserSubscriptionStatus>()
        subscriptions.forEach { subscription ->
            var currentActive = audioSubscriptions[subscription.user.userId]?.active ?: false
            val newActive = subscription.audio
            Logger2.d("Streams") {"audio subscription ${subscription.user.userId} audio: ${subscription.streamId} current: $currentActive target: $newActive"}
            // Only a change acts; with a null streamId the old flag is stored again unchanged.
            if (currentActive != newActive){
                if (subscription.streamId != null){
                    // The stored flag becomes whatever consume returns, so a failed start stays
                    // false and is retried on the next update.
                    if (newActive) {
                        // start consuming audio; the result tells whether it is active
                        currentActive = getOrCreateConsumer(subscription.user).audio
                            .consume(
                                ParticipantConsumeData(subscription.user.streamId, subscription.user.role.value, subscription.user.audioTrackId),
                                consumerStreamId,
                                restrict = true,
                                startPaused = muted || blocked
                            )
                    } else {
                        // stop consuming audio
                        closeAudio(subscription.user)
                        currentActive = false
                    }
                }
            }
            statusUpdates[subscription.user.userId] = UserSubscriptionStatus(
                subscription.user,
                currentActive
            )
        }
        audioSubscriptions.putAll(statusUpdates)
        // Iterates a copy because entries are removed inside the loop. An entry is closed and
        // removed if its user is missing from the list, or asks for no audio with a null streamId;
        // for example, audio=false with streamId=null drops the entry.
        audioSubscriptions.entries.toList().forEach { status ->
            val notify = subscriptions.find { it.user.userId == status.key}
            if (subscriptions.none { it.user.userId == status.key} || ((notify?.audio == false)
                            && (notify.streamId == null))){
                closeAudio(status.value.participant)
                audioSubscriptions.remove(status.key)
            }
        }
    }

    private suspend fun updateVideoSubscriptions(
        subscriptions: Collection<UserSubscription>,
        consumerStreamId: String?
    ){
        val updates = mutableMapOf<String, Participant>()
        val statusUpdates = mutableMapOf<String, UserSubscriptionStatus>()
        subscriptions.forEach {subscription ->
            val currentActive = videoSubscriptions[subscription.user.userId]?.active ?: false
            val newActive = subscription.video
            var current = currentActive
            if (currentActive != newActive){
                // Starting needs a non-null trackId; otherwise, for example video=true with
                // trackId=null, the branch below closes video and stores false.
                if (newActive && subscription.trackId != null){
                    // requesting new video stream
                    current = getOrCreateConsumer(subscription.user).video.consume(
                        ParticipantConsumeData(
                            subscription.user.streamId,
                            subscription.user.role.value,
                            subscription.user.videoTrackId
                        ),
                        consumerStreamId
                    )
                    // updates gathers only users whose video state changed, and only those are
                    // reported to the repository.
                    updates[subscription.user.userId] = subscription.user
                } else {
                    closeVideo(subscription.user)
                    updates[subscription.user.userId] = subscription.user
                    current = false
                }
            }
            statusUpdates[subscription.user.userId] = UserSubscriptionStatus(subscription.user, current)
        }
        videoSubscriptions.putAll(statusUpdates)
        // Users missing from the new list are closed and reported; once their entry is removed,
        // the lookup below yields false for them.
        videoSubscriptions.entries.toList().forEach { status ->
            if (!subscriptions.any { it.user.userId == status.key }){
                closeVideo(status.value.participant)
                updates[status.value.participant.userId] = status.value.participant
                videoSubscriptions[status.key] = status.value.copy(active = false)
                videoSubscriptions.remove(status.key)
            }
        }
        // The lambda is evaluated inside setPeerSettings, after the statuses above are stored,
        // mapping each changed userId to its current active flag.
        participantRepository.setPeerSettings {
            updates.mapValues { videoSubscriptions[it.key]?.active ?: false }
        }
    }

    /**
     * Binds the current video media of every user named in the settings to that user's tiles in
     * the sink repository, which then reports whether each one's video is available.
     */
    private fun ParticipantRepository.setPeerSettings(settings: () -> Map<String, Boolean>) {
        readLocked(ReadLockedConsumerFilter(settings(), this@ConsumingRepository))
    }

    /**
     * Unlike mute, pauses video as well as audio; resume does nothing until unblock.
     */
    suspend fun block() {
        Logger2.d("Consuming") { "block" }
        blocked = true
        withContext(zendaNexContext) {
            consumerMap.values.forEach {
                it.audio.pause()
                it.video.pause()
            }
        }
    }

    /**
     * Holds the mutex so it cannot interleave with a running update pass; consumers are released
     * before the map is emptied, then pending jobs are cancelled.
     */
    suspend fun clear() {
        mutex.withLock {
            withContext(zendaNexContext) {
                videoSubscriptions.clear()
                audioSubscriptions.clear()
                for (c in consumerMap.entries.toList()) {
                    c.value.audio.release()
                    c.value.video.release()
                }
                consumerMap.clear()
                jobs.forEach { it.cancel() }
                jobs.clear()
            }
        }
    }

    /**
     * May create a consumer just to close it if the user has none yet.
     */
    suspend fun closeAudio(participant: Participant) {
        Logger2.d("Consuming") { "start closeAudio ${participant.userId}" }
        getOrCreateConsumer(participant).audio.close(
            ParticipantConsumeData(participant.streamId, participant.role.value, participant.audioTrackId)
        )
        Logger2.d("Consuming") { "end closeAudio ${participant.userId}" }
    }

    suspend fun closeVideo(participant: Participant) {
        Logger2.d("Consuming") { "start closeVideo ${participant.userId}" }
        getOrCreateConsumer(participant).video.close(
            ParticipantConsumeData(participant.streamId, participant.role.value, participant.videoTrackId)
        )
        Logger2.d("Consuming") { "end closeVideo ${participant.userId}" }
    }

    /**
     * Lines read userId: active, with the audio section before the video one.
     */
    suspend fun dump(): String {
        mutex.withLock {
            val audioDump = audioSubscriptions.toList().joinToString(separator = "\n") {
                "${it.first}: ${it.second.active}"
            }
            val videoDump = videoSubscriptions.toList().joinToString(separator = "\n") {
                "${it.first}: ${it.second.active}"
            }
            return buildString {
                append("Audio:\n${audioDump}")
                append("\nVideo:\n${videoDump}")
                append("\n")
            }
        }
    }

    /**
     * Fast path returns the stored consumer; otherwise a new one is created and putIfAbsent keeps
     * whichever was stored first, so two racing callers get the same instance.
     */
    internal fun getOrCreateConsumer(participant: Participant): ParticipantConsume {
        consumerMap[participant.userId]?.let { return it }
        return consumingServiceFactory.createTransportConsumer(participant.userId).let {
            consumerMap.putIfAbsent(participant.userId, it) ?: it
        }
    }

    /**
     * Clears blocked and sets muted, pausing audio only; video keeps playing.
     */
    suspend fun mute() {
        Logger2.d("Consuming") { "mute $blocked" }
        blocked = false
        muted = true
        withContext(zendaNexContext) {
            consumerMap.values.forEach { it.audio.pause() }
        }
    }

    /**
     * Ignored while blocked, so a block can only be lifted by unblock.
     */
    suspend fun resume() {
        Logger2.d("Consuming") { "resume $blocked" }
        if (blocked) return
        muted = false
        withContext(zendaNexContext) {
            consumerMap.values.forEach { it.audio.resume() }
        }
    }

    /**
     * Clears both flags and resumes audio and video on every consumer.
     */
    suspend fun unblock() {
        Logger2.d("Consuming") { "unblock" }
        blocked = false
        muted = false
        withContext(zendaNexContext) {
            consumerMap.values.forEach {
                it.audio.resume()
                it.video.resume()
            }
        }
    }

    /**
     * The stream id is read once before launching, so both passes use the same value; join
     * suspends the caller until the job ends, and the mutex runs overlapping calls one after
     * another.
     */
    suspend fun updateConsume(subscriptions: Collection<UserSubscription>) {
        Logger2.d("Consuming") {"start updateConsume ${mutex.isLocked}"}
        val consumerStreamId = audioSinkRepository.currentStreamId()
        try {
            coroutineScope.launch {
                try {
                    Logger2.d("Consuming-info") {
                        "launch consume \n" + subscriptions.joinToString("\n") {
                            "${it.user.userId}-${it.audio}-${it.video}"
                        }
                    }
                    mutex.withLock {
                        updateAudioSubscriptions(subscriptions, consumerStreamId)
                        updateVideoSubscriptions(subscriptions, consumerStreamId)
                        Logger2.d("Consuming") { "completed" }
                    }
                } catch (t: Throwable) {
                    // Errors from either pass are logged here and not rethrown, so a failure
                    // leaves the statuses partly updated.
                    Logger2.e("Consuming") { t.stackTraceToString() }
                }
            }.also {
                jobs.add(it)
            }.join()
        } catch (t: Throwable) {
            // Catches what join itself throws, such as the caller's cancellation.
            Logger2.e("Consuming-info") { t.stackTraceToString() }
        }
        Logger2.d("Consuming") {"end updateConsume"}
        Logger2.d("Consuming-info") {"end"}
    }

}
