package bytes.segments

internal class Segment {

    val data: ByteArray

    /** The next byte of application data byte to read in this segment. */
    var pos: Int = 0

    /** The first byte of available data ready to be written to. */
    var limit: Int = 0

    /** True if other segments or byte strings use the same byte array. */
    var shared: Boolean = false

    /** True if this segment owns the byte array and can append to it, extending `limit`. */
    val owner: Boolean

    /** Next segment in a linked or circularly-linked list. */
    var next: Segment? = null

    /** Previous segment in a circularly-linked list. */
    var prev: Segment? = null

    constructor() {
        this.data = ByteArray(8192)
        this.owner = true
        this.shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    fun pop(): Segment? {
        // A segment whose next is itself is the only one in the list, so popping it leaves the
        // list empty and returns null.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list.
     */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // Uses the old successor, so this must run before next is reassigned on the following
        // line.
        next!!.prev = segment
        next = segment
    }

    /** Moves `byteCount` bytes from this segment to `sink`. A segment holds at most 8192 bytes. */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // Example: sink pos 3000, limit 8000, byteCount 1000 gives 9000 > 8192, so shift; 8000 +
        // 1000 - 3000 = 6000 fits, leaving pos 0 and limit 5000 before the copy.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            val sinkPos = sink.pos
            if (sink.limit + byteCount - sinkPos > 8192) throw IllegalArgumentException() // Not enough space in the sink segment.
            sink.data.copyInto(destination = sink.data, destinationOffset = 0, startIndex = sinkPos, endIndex = sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(destination = sink.data, destinationOffset = sink.limit, startIndex = pos, endIndex = pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    /**
     * Returns a new segment that shares the underlying byte array with this. Adjusting pos and limit
     * are safe but writes are forbidden. This also marks the current segment as shared, which
     * prevents it from being pooled.
     */
    fun sharedCopy(): Segment {
        // Marking this one shared too means recycle() skips it while the copy still reads the
        // array.
        shared = true
        return Segment(data, pos, limit, shared = true, owner = false)
    }

}
