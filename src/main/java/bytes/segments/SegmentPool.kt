package bytes.segments

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments, necessary to avoid GC churn and zero-fill.
 * This pool is a thread-safe static singleton.
 */
internal object SegmentPool {

    /** The maximum number of bytes to pool.  */
    private const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /** A sentinel segment indicating the pool is being modified. */
    private val EMPTY = Segment(ByteArray(0), 0, 0, false, false)

    /** The number of hash buckets: a power of two below twice the processor count. */
    private val HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    /** Singly-linked lists of pooled segments, one per hash bucket. */
    private val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<Segment?>() }

    /**
     * Returns a new or reused segment.
     */
    fun take(): Segment {
        // Masking works because HASH_BUCKET_COUNT is a power of two. Example: 4 processors gives
        // highestOneBit(7) = 4, and thread id 10 maps to bucket 10 and 3 = 2.
        val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
        val hashBucketRef = hashBuckets[hashBucket]

        // Swapping in EMPTY locks the bucket; any other thread that gets EMPTY back allocates or
        // discards instead of waiting.
        val first = hashBucketRef.getAndSet(EMPTY)
        when (first) {
            EMPTY -> {
                // There's another writer accessing this bucket. Fall through to allocate a segment.
            }
            null -> {
                // This bucket is empty. There's nothing to pop. Unlock immediately.
                hashBucketRef.set(null)
            }
            else -> {
                // We give the head to the current writer. We give its successor to the next writer.
                hashBucketRef.set(first.next)
                first.next = null
                // In the pool, limit holds the running byte count of the list, so it is cleared
                // before the segment is handed out.
                first.limit = 0
                return first
            }
        }

        return Segment()
    }

    /**
     * Returns a segment to this pool. The caller must not write to or read from segment after this
     * call.
     */
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        // A shared segment's array may still be read elsewhere, so it must not be reused.
        if (segment.shared) return // This segment cannot be recycled.

        val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()
        val hashBucketRef = hashBuckets[hashBucket]

        val first = hashBucketRef.getAndSet(EMPTY)
        when (first) {
            EMPTY -> {
                // There's another writer accessing this bucket. Discard the segment.
            }
            else -> {
                // Don't allow the pool to grow without bounds.
                val firstByteCount = first?.limit ?: 0
                if (firstByteCount >= MAX_SIZE) {
                    // Putting the old head back also unlocks the bucket.
                    hashBucketRef.set(first)
                    // This bucket is full.
                    return
                }

                segment.next = first
                segment.pos = 0
                // The head's limit records the bucket total including this segment. Example: 7
                // pooled segments total 57344; the eighth makes 65536, and the next recycle is
                // refused.
                segment.limit = firstByteCount + 8192
                hashBucketRef.set(segment) // Unlock.
            }
        }
    }

}
