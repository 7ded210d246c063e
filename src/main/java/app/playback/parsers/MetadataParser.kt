/*
 * Turns a JSON object of playback metadata, keyed by numeric timestamps, into a list of
 * per-timestamp entries in ascending time order. parseMetadata sorts the keys by number and reads
 * each timestamp's type keys. It decodes each payload with Gson into the nested data classes and
 * maps it to a MetadataEntry. A status map keeps the latest entry per type, so a later partial
 * payload can reuse fields it omits. Poll payloads go through parsePoll, which also asks the class
 * API for entry statuses and picks the current user's answer by email.
 */
package app.playback.parsers

import app.network.api.ClassApi
import platform.PlatformInfo
import app.poll2.Poll
import app.poll2.PollAnswer
import app.poll2.PollOptionType
import app.poll2.PollResultsEvent
import app.poll2.PollType
import app.presentation.SessionDataPresentationScreen as ScreenType
import app.videoclip.YouTubeVideoClip
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import playback.ChatAudienceItem
import playback.MetadataEntry
import playback.MetadataTimestampEntry
import playback.PollMetadata
import playback.VeldaTroMetadata
import playback.RecordingCropMetadata
import playback.RecordingStartedMetadata
import playback.RecordingStoppedMetadata
import playback.SharedClassDocsMetadata
import playback.WhiteboardMetadata
import playback.YoutubeMetadata
import java.util.TreeSet

/**
 * gson decodes every payload, apiPlaybackUseCase supplies poll entries in parsePoll, and
 * configProvider supplies the user email matched against those entries.
 */
class MetadataParser(
    private val gson: Gson,
    private val apiPlaybackUseCase: ClassApi,
    private val configProvider: PlatformInfo
) {
    /**
     * Emits one MetadataTimestampEntry for every timestamp whose value is a JSON object, even if
     * none of its types produced an entry. A non-numeric key makes toLong throw, and an unknown
     * slide name throws too, so the whole parse fails in those cases.
     */
    suspend fun parseMetadata(configurationDir: String, json: String, wsid: Int): List<MetadataTimestampEntry> {
        val root = JSONObject(json)

        // keys are timestamps, sorted by their numeric value
        val timestampEntriesComparator = { first: String, second: String -> first.toLong().compareTo(second.toLong()) }
        // Numeric ordering puts "10000" after "9000", where string order would put it first; keys
        // that are numerically equal, such as "05" and "5", collapse into one.
        val sortedKeys = TreeSet<String>(timestampEntriesComparator)
        root.keys().forEach { timestamp ->
            sortedKeys.add(timestamp as String)
        }
        val result = mutableListOf<MetadataTimestampEntry>()
        // Lives across all timestamps and is keyed by type, so each payload sees the entry from
        // the most recent earlier timestamp that had the same type.
        val status = hashMapOf<String, MetadataEntry?>()
        sortedKeys.forEach { timestamp ->
            val typesObject = root.get(timestamp) as? JSONObject ?: return@forEach
            val entries = mutableListOf<MetadataEntry>()

            typesObject.keys().forEach { type ->
                val data = typesObject.get(type).toString()

                val prevStatus = status[type]

                val newEntry: MetadataEntry? = when (type) {
                    "youtube" -> run youtube@{
                        // Every YoutubeData field is optional; omitted values are filled from the
                        // previous clip further down.
                        val youtubeData = gson.fromJson(data, YoutubeData::class.java)

                        // an empty url stops the player
                        if (youtubeData?.url != null && youtubeData.url.isEmpty()) {
                            // A stop entry has no clip, so the next payload has no previous
                            // position or url to inherit.
                            return@youtube YoutubeMetadata(null, true, timestamp.toLong())
                        }

                        //if prevStatus had the same url, we can use the previous position
                        val previousVideoData = (prevStatus as? YoutubeMetadata)?.youtube
                            ?.takeUnless { it.url != null && youtubeData.url != null && it.url != youtubeData.url }
                        val playerActive = youtubeData.playerActive
                        // Only an explicit false stops the player; a missing playerActive carries
                        // on as active.
                        if (playerActive == false) {
                            return@youtube YoutubeMetadata(
                                null,
                                true,
                                timestamp.toLong()
                            )
                        }

                        // A payload without a url counts as the same video as the previous clip,
                        // so it is not marked changed.
                        val changed = previousVideoData == null

                        // The previous entry's own timestamp, or 0 when no earlier youtube entry
                        // exists; it is only used when a previous position exists.
                        val syncTimeHint: Long = (prevStatus as? YoutubeMetadata)?.ts ?: 0
                        val elapsedTime:Long = timestamp.toLong() - syncTimeHint

                        val previousPosition = previousVideoData?.position
                        // A null result here is stored in status like any other, so the next
                        // youtube payload starts with no previous clip.
                        val url = youtubeData.url ?: previousVideoData?.url ?: return@youtube null
                        val muted = youtubeData.isMuted ?: previousVideoData?.muted
                        muted ?: return@youtube null

                        // isPlaying true gives paused false; with no isPlaying and no previous
                        // clip the clip counts as playing.
                        val paused = youtubeData.isPlaying?.not() ?: previousVideoData?.paused ?: false

                        // Extrapolates from the last entry: previous position 10s, last ts 5000,
                        // this ts 8000 gives 10 + 3000/1000 = 13. Integer division drops
                        // sub-second parts, so 8500 - 5000 also adds 3. A paused clip stays where it was.
                        val predictedPosition = previousPosition?.let { if (previousVideoData?.paused == true) it else it + elapsedTime/1000 }
                        // An explicit seek always wins; with neither seek nor a previous position
                        // the clip has a null position.
                        val position = youtubeData.seek?.toFloat() ?: predictedPosition
                        val playbackRate = (youtubeData.speed) ?: previousVideoData?.playbackRate ?: return@youtube null

                        YoutubeMetadata(
                            YouTubeVideoClip(
                                url = url,
                                muted = muted,
                                paused = paused,
                                position = position,
                                volume = 100,
                                playbackRate = playbackRate,
                                owner = "",
                            ), changed, timestamp.toLong()
                        )
                    }
                    "whiteboards" -> {
                        try {
                            // Any exception while decoding or reading the fields gives null, which
                            // also replaces the stored whiteboard status.
                            val whiteboardEntry = gson.fromJson(data, WhiteboardEntry::class.java)

                            WhiteboardMetadata(
                                status = whiteboardEntry.status,
                                id = whiteboardEntry.data.whiteboardSetId,
                                mode = whiteboardEntry.data.mode
                            )
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    "recordingStarted" -> {
                        // The JSON key "date" feeds RecordingStatusData.data, and an entry is
                        // produced only when that value is present.
                        gson.fromJson(data, RecordingStatusData::class.java)
                            ?.data
                            ?.let {
                                RecordingStartedMetadata(it)
                            }
                    }
                    "recordingStopped" -> {
                        gson.fromJson(data, RecordingStatusData::class.java)
                            ?.data
                            ?.let {
                                RecordingStoppedMetadata(it)
                            }
                    }
                    "crop" -> {
                        try {
                            // Malformed crop JSON gives null, so no crop entry is added for this
                            // timestamp.
                            gson.fromJson(data, RecordingCropData::class.java)
                        } catch (e: Throwable) {
                            null
                        }?.let {
                            RecordingCropMetadata(it.startTs, it.endTs, it.deleteStarted, it.deleteStopped)
                        }
                    }
                    "slide" -> {
                        val entries = enumValues<ChatAudienceItem.Slide>()
                        // Matches the raw value text against lowercased enum names, so "Foo"
                        // matches only a value written as "foo"; no match throws and aborts the
                        // whole parse.
                        val slide = entries.firstOrNull { entry -> entry.name.lowercase() == data } ?: error("Cannot parse '$data'")
                        ChatAudienceItem(slide)
                    }
                    "quizzes" -> {
                        // Both fields fall back to the previous quiz entry: after quiz 7 was
                        // enabled, {"status":false} gives id 7, enabled false.
                        val quizData = gson.fromJson(data, VeldaTroEntryData::class.java)
                        //if quiz data are missing, use the previous (at least some poll info)
                        val quizId = quizData.data?.quizId ?: (prevStatus as? VeldaTroMetadata)?.id
                        val status: Boolean = quizData.status ?: (prevStatus as? VeldaTroMetadata)?.enabled ?: false
                        VeldaTroMetadata(quizId, status)
                    }
                    "fullPoll" -> {
                        // parsePoll may suspend on a network call, which is why parseMetadata is a
                        // suspend function.
                        parsePoll(data, prevStatus, wsid, configurationDir)
                    }
                    "SharedClassDocs" -> {
                        // The entry is emitted even when the link is missing, with a null link.
                        val embedLink = gson.fromJson(data, BelraTraEntry::class.java).data?.link
                        SharedClassDocsMetadata(embedLink)
                    }
                    else -> null
                }
                // Stored even when null, so a payload that fails to map clears the previous state
                // for its type.
                status[type] = newEntry

                newEntry?.let {
                    entries.add(it)
                }
            }

            result.add(MetadataTimestampEntry(timestamp.toLong(), entries))
        }
        return result
    }

    /**
     * Returns PollMetadata(null) when the payload has no poll object. It returns null when uid,
     * pollId, options, screen size or type cannot be found in the payload or the previous poll.
     * Otherwise it builds a new Poll that mixes the payload with the previous poll's values.
     */
    suspend fun parsePoll(
        data: String,
        prevStatus: Any?,
        wsid: Int,
        configurationDir: String
    ): PollMetadata? {
        val polldata = gson.fromJson(data, PollData::class.java)

        //if the poll has the same uid, create option with previous data
        val previousPoll: Poll? = (prevStatus as? PollMetadata)?.poll
        // The previous poll is reused unless both uids are known and differ; a payload without a
        // uid inherits from whatever poll came before.
        val previousOptions = previousPoll?.takeUnless {
            it.uid != null && polldata.poll?.uid != null && it.uid != polldata.poll?.uid
        }

        // An explicit payload without a poll yields an empty PollMetadata rather than null, while
        // the checks below return null.
        val poll = polldata.poll ?: return PollMetadata(null)

        val uid = poll.uid ?: previousOptions?.uid ?: return null
        val pollId = poll.pollId ?: previousOptions?.pollId ?: return null

        //options are required, use previous options
        val options = poll.options?.map {
            // Converts each payload option's controller type and rectangle into the app's option
            // model; a rect with missing fields uses 0.
            Poll.PollOption(
                type = it.controllerType,
                width = it.rect.width,
                height = it.rect.height,
                x = it.rect.x,
                y = it.rect.y
            )
        } ?: previousOptions?.options ?: return null

        val screenWidth = poll.screen?.width ?: previousOptions?.width ?: return null
        val screenHeight = poll.screen?.height ?: previousOptions?.height ?: return null
        // PollType.from is applied only to a present pollOperation; otherwise the previous poll's
        // type is used.
        val pollType = poll.pollOperation?.let { PollType.from(it) } ?: previousOptions?.type ?: return null

        // Called for every poll payload that resolves all required fields, so a long recording can
        // cause many API calls.
        val entries = apiPlaybackUseCase.updateEntryStatus(wsid, pollId, configurationDir)
        // Only the entry whose email equals the configured user email supplies an answer.
        val myEntry = entries.firstOrNull { it.email == configProvider.userEmail() }

        // Results missing from the payload keep the previous poll's results, which may also be
        // null.
        val results = polldata.results?.map {
            Poll.PollResult(
                text = it.text,
                value = it.value,
                selected = it.selected
            )
        } ?: previousOptions?.results

        // An answer is built only when the user's entry exists and has answers; answerValues is
        // always empty here.
        val answer = if (myEntry != null && myEntry.answers != null) {
            PollAnswer(
                pollUid = uid,
                pollId = pollId,
                answers = myEntry.answers,
                answerValues = listOf(),
                type = pollType
            )
        } else null
        // isLocked is always false and screen is always None for polls rebuilt from metadata.
        val newPoll = Poll(
            uid = uid,
            id = pollId,
            options = options,
            isLocked = false,
            width = screenWidth,
            height = screenHeight,
            type = pollType,
            screen = ScreenType.None,
            results = results,
            answer = answer
        )
        return PollMetadata(newPoll)
    }


    /**
     * Mirrors the fullPoll payload; its nested Poll is a separate class from the app Poll it gets
     * mapped into.
     */
    data class PollData(
        @SerializedName("poll") val poll: Poll? = null,
        @SerializedName("results") val results: List<PollResultsEvent.PollResultEntry>? = null,
        @SerializedName("locked") val locked: Boolean? = null,
    ) {
        data class Screen(
            @SerializedName("width") val width: Int? = null,
            @SerializedName("height") val height: Int? = null
        )

        data class Option(
            @SerializedName("rect") val rect: Rect,
            @SerializedName("controllerType") val controllerType: String,
        )

        /**
         * Fields missing from a rect default to 0 through the Kotlin default values.
         */
        data class Rect(
            @SerializedName("x") val x: Int = 0,
            @SerializedName("y") val y: Int = 0,
            @SerializedName("width") val width: Int = 0,
            @SerializedName("height") val height: Int = 0
        )

        data class Poll(
            @SerializedName("screen") val screen: Screen? = null,
            @SerializedName("pollOperation") val pollOperation: String? = null,
            @SerializedName("options") val options: List<Option>? = null,
            @SerializedName("uid") val uid: String? = null,
            @SerializedName("pollId") val pollId: Int? = null
        )
    }


    data class VeldaTroEntryData(
        @SerializedName("status") val status: Boolean? = null,
        @SerializedName("data") val data: VeldaTroData? = null,
    )

    data class VeldaTroData(
        @SerializedName("quizId") val quizId: Int? = null
    )

    /**
     * The JSON key is "date", but the property is named data.
     */
    data class RecordingStatusData(
        @SerializedName("date") val data: Long? = null
    )

    /**
     * Mapped directly into RecordingCropMetadata in the same field order.
     */
    data class RecordingCropData(
        @SerializedName("startTs") val startTs: Long = 0,
        @SerializedName("endTs") val endTs: Long = 0,
        @SerializedName("deleteStarted") val deleteStarted: Long = 0,
        @SerializedName("deleteStopped") val deleteStopped: Long = 0,
    )

    data class BelraTraEntry(
        @SerializedName("data") val data: BelraTraData? = null
    )

    /**
     * Reads the JSON key "embedLink" into link.
     */
    data class BelraTraData(
        @SerializedName("embedLink") val link: String? = null,
    )

    data class YoutubeData(
        @SerializedName("isMuted") val isMuted: Boolean? = null,
        @SerializedName("playerActive") val playerActive: Boolean? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("seek") val seek: Double? = null,
        @SerializedName("speed") val speed: Float? = null,
        @SerializedName("isPlaying") val isPlaying: Boolean? = null
    )

    /**
     * Declared non-null; the whiteboards branch relies on its catch to handle payloads where these
     * fields are missing.
     */
    data class WhiteboardData(
        @SerializedName("whiteboardSetId") val whiteboardSetId: String,
        @SerializedName("mode") val mode: String
    )

    /**
     * The status string is passed to WhiteboardMetadata unchanged.
     */
    data class WhiteboardEntry(
        @SerializedName("data") val data: WhiteboardData,
        @SerializedName("status") val status: String
    )
}
