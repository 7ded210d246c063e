/*
 * Works out which poll, slide, YouTube, shared doc, VeldaTro and whiteboard item is current at a
 * playback time, and builds recording intervals from start, stop and crop markers. Six lazy lists
 * split the timestamped entries by metadata type, and each list is null when no item of its type
 * exists. metadataAt clamps the time to the span of all entries and then calls indexAt on each
 * list to pick its latest item at or before that time. The binary search and the clamping both
 * expect entries to be sorted by ascending time.
 */
package playback


class PlaybackMetadata(val entries: List<MetadataTimestampEntry>) {
  /**
   * Each matching item becomes its own one-item entry and keeps its source entry's time, so one
   * entry with two polls gives two elements with equal times. takeIf turns an empty result into
   * null, and metadataAt reads null as no item of that type. The five lists below follow the same
   * pattern.
   */
  private val polls by lazy {
    entries
      .flatMap { entry ->
        entry
          .metadata
          .filterIsInstance<PollMetadata>()
          .map { listOf(it).let { p -> MetadataTimestampEntry(entry.time, p) } }
      }
      .takeIf { it.isNotEmpty() }
  }

  private val youtubes by lazy {
    entries
      .flatMap { entry ->
        entry
          .metadata
          .filterIsInstance<YoutubeMetadata>()
          .map { listOf(it).let { p -> MetadataTimestampEntry(entry.time, p) } }
      }
      .takeIf { it.isNotEmpty() }
  }

  private val quickPolls by lazy {
    entries
      .flatMap { entry ->
        entry
          .metadata
          .filterIsInstance<VeldaTroMetadata>()
          .map { listOf(it).let { p -> MetadataTimestampEntry(entry.time, p) } }
      }
      .takeIf { it.isNotEmpty() }
  }

  private val slides by lazy {
    entries
      .flatMap { entry ->
        entry
          .metadata
          .filterIsInstance<SlideMetadata>()
          .map { listOf(it).let { p -> MetadataTimestampEntry(entry.time, p) } }
      }
      .takeIf { it.isNotEmpty() }
  }

  private val docs by lazy {
    entries
      .flatMap { entry ->
        entry
          .metadata
          .filterIsInstance<SharedClassDocsMetadata>()
          .map { listOf(it).let { p -> MetadataTimestampEntry(entry.time, p) } }
      }
      .takeIf { it.isNotEmpty() }
  }

  private val whiteboards by lazy {
    entries
      .flatMap { entry ->
        entry
          .metadata
          .filterIsInstance<WhiteboardMetadata>()
          .map { listOf(it).let { p -> MetadataTimestampEntry(entry.time, p) } }
      }
      .takeIf { it.isNotEmpty() }
  }

  /**
   * This is a Lazy object, not a delegate, so callers read it through value. A YouTube item counts
   * only while its active flag is set.
   */
  val entriesWithContent = lazy {
    entries.filter {
      it.metadata.any { entry ->
        entry is PollMetadata ||
          entry is YoutubeMetadata && entry.active ||
          entry is VeldaTroMetadata ||
          entry is WhiteboardMetadata ||
          entry is SlideMetadata ||
          entry is SharedClassDocsMetadata
      }
    }
  }

  override fun toString(): String {
    // Reading polls, youtubes and slides here forces them to be computed. The other three lists
    // are not printed.
    return "PlaybackMetadata(polls=${polls?.joinToString()}, youtubes=${youtubes?.joinToString()}, slides=${slides?.joinToString()})"
  }

  /**
   * Compares by time alone, so the probe in indexAt, which has empty metadata, matches any entry
   * with the same time.
   */
  private object TimestampComparator : Comparator<MetadataTimestampEntry> {
    override fun compare(a: MetadataTimestampEntry, b: MetadataTimestampEntry): Int {
      return when {
        a.time < b.time -> -1
        a.time == b.time -> 0
        else -> 1
      }
    }
  }

  // Index of the last entry at or before the given time, or -1 if the time precedes all entries.
  private fun indexAt(time: Long, list: List<MetadataTimestampEntry>): Int {
    // list[0] is read without a check because callers only pass the non-null per-type lists, and
    // takeIf makes those non-empty.
    if (time < list[0].time) {
      return -1
    }

    if (time >= list.last().time) {
      return list.size - 1
    }

    val index =
      java.util.Collections.binarySearch(
        list,
        MetadataTimestampEntry(time, listOf()),
        TimestampComparator
      )

    if (index >= 0) {
      return index
    }

    // binarySearch returns -(insertion point) - 1, so this value is the real insertion point plus
    // one. Example: times [0, 10, 20] and time 15 give -3, so insertionPoint is 3; list[2] at 20
    // is not below list[1] at 10, so the result is 1, the entry at 10. The early returns above
    // keep both reads in bounds.
    val insertionPoint = -index

    return if (list[insertionPoint - 1].time >= list[insertionPoint - 2].time) insertionPoint - 2
    else insertionPoint - 1
  }

  fun metadataAt(
    time: Long
  ): PlaybackMetadataEntries {

    if (entries.isEmpty()) {
      return PlaybackMetadataEntries()
    }

    // The clamp uses the whole list, not each type list. Example: a poll list that starts at 30
    // still gives -1 for time 10, and getOrNull turns that into null.
    val clampedTime = minOf(maxOf(time, entries.first().time), entries.last().time)

    val currentPollEntry = polls?.let { it.getOrNull(indexAt(clampedTime, it)) }

    val currentYoutubeEntry = youtubes?.let { it.getOrNull(indexAt(clampedTime, it)) }

    val currentSlideEntry = slides?.let { it.getOrNull(indexAt(clampedTime, it)) }

    val currentDocEntry = docs?.let { it.getOrNull(indexAt(clampedTime, it)) }

    val currentVeldaTroEntry = quickPolls?.let { it.getOrNull(indexAt(clampedTime, it)) }

    val currentWhiteboardEntry = whiteboards?.let { it.getOrNull(indexAt(clampedTime, it)) }

    // Each per-type element holds exactly one item of the filtered type, so the first item always
    // has that type.
    return PlaybackMetadataEntries(
      poll = currentPollEntry?.metadata?.firstOrNull() as PollMetadata?,
      slide = currentSlideEntry?.metadata?.firstOrNull() as SlideMetadata?,
      youtube = currentYoutubeEntry?.metadata?.firstOrNull() as YoutubeMetadata?,
      doc = currentDocEntry?.metadata?.firstOrNull() as SharedClassDocsMetadata?,
      veldaTro = currentVeldaTroEntry?.metadata?.firstOrNull() as VeldaTroMetadata?,
      whiteboard = currentWhiteboardEntry?.metadata?.firstOrNull() as WhiteboardMetadata?,
    )
  }

  /**
   * Walks every item in entry order and keeps at most one interval open. Started opens an interval
   * with its timestamp as start and the entry time as end. Stopped emits the interval with its
   * timestamp as time. Crop emits up to deleteStarted and reopens at deleteStopped. Example:
   * Started(100) at 0, Crop(200, 300) at 50 and Stopped(400) give (100, 200, 0) and (300, 400,
   * 50). A stop or crop with no interval open adds nothing, and an interval still open at the end
   * is dropped.
   */
  fun getRanges(): List<PlaybackInterval> {
    val ranges = mutableListOf<PlaybackInterval>()
    var currentTrim: PlaybackInterval? = null

    entries.forEach { entry ->
      entry.metadata.forEach { instruction ->
        when (instruction) {
          is RecordingStartedMetadata -> {
            currentTrim =
              PlaybackInterval(start = instruction.timestamp, time = 0, end = entry.time)
          }
          is RecordingStoppedMetadata -> {
            currentTrim?.let {
              ranges.add(
                PlaybackInterval(
                  start = it.start,
                  time = instruction.timestamp,
                  end = it.end,
                )
              )
            }
            currentTrim = null
          }
          is RecordingCropMetadata -> {
            currentTrim?.let {
              ranges.add(
                PlaybackInterval(
                  start = it.start,
                  time = instruction.deleteStarted,
                  end = it.end,
                )
              )
              currentTrim =
                PlaybackInterval(start = instruction.deleteStopped, time = 0, end = entry.time)
            }
          }
          else -> {}
        }
      }
    }
    return ranges
  }
}
