package app.collections

abstract class AbstractStateIterator<T> : Iterator<T> {
    private var state: State = State.NotReady
    private var nextValue: T? = null

    override operator fun hasNext(): Boolean {
        require(state != State.Failed)
        when (state) {
            State.Ready -> return true
            State.Done -> return false
            else -> {
            }
        }
        // Failed guards against reentry and a computeNext that sets neither value nor done; the
        // next hasNext then fails its require.
        state = State.Failed
        computeNext()
        return state == State.Ready
    }

    override operator fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Resetting to NotReady makes the following hasNext compute a fresh value.
        state = State.NotReady
        @Suppress("UNCHECKED_CAST")
        return nextValue as T
    }

    protected fun setNext(value: T) {
        nextValue = value
        state = State.Ready
    }

    protected fun done() {
        state = State.Done
    }

    // Must call either setNext or done before returning.
    protected abstract fun computeNext()
}

/** Where the iterator stands: a value ready, none computed yet, finished, or inside computeNext. */
private enum class State { Ready, NotReady, Done, Failed }
