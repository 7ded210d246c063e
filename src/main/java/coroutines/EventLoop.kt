package coroutines

/**
 * Base class for a [ChatAudienceItem] that keeps an internal queue of unconfined tasks
 * and counts the uses of the loop.
 */
internal abstract class EventLoop : ChatAudienceItem() {
    // use count; an unconfined use adds 4294967296L (1 shl 32), any other use adds 1
    private var useCount = 0L
    // set once a non-unconfined use was counted; shutdown() then runs when the count drops to zero
    private var isShared = false
    // true while an unconfined use is counted
    protected val isUnconfinedLoopActive: Boolean get() = useCount >= 0x1_0000_0000L

    // Runs one queued unconfined task; returns 0 if one ran, else Long.MAX_VALUE
    protected open fun processNextEvent(): Long {
        if (!processUnconfinedEvent()) return Long.MAX_VALUE
        return 0
    }

    protected open fun shutdown() {}

    private var unconfinedQueue: ArrayDeque<EventTask<*>>? = null

    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        // An empty queue or a queue never created returns false without allocating.
        val task = if (queue.isEmpty()) null else queue.removeFirst()
        task ?: return false
        task.run()
        return true
    }

    fun enqueueUnconfined(task: EventTask<*>) {
        // The queue is created on first enqueue, and tasks run in FIFO order.
        val queue = unconfinedQueue ?: ArrayDeque<EventTask<*>>().also { unconfinedQueue = it }
        queue.addLast(task)
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 0x1_0000_0000L else 1
        if (!unconfined) isShared = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 0x1_0000_0000L else 1
        // One unconfined use and one shared use give 4294967297, so both must be released before
        // shutdown can run.
        if (useCount > 0) return
        // A loop that only ever had unconfined uses never calls shutdown.
        if (isShared) shutdown()
    }
}
