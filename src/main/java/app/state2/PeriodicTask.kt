package app.state2

import android.os.Handler
import android.os.Looper

class PeriodicTask(
    tag:String = "",
    private val handler:Handler = Handler(Looper.getMainLooper()),
    private val period: Long
    ,private val action: () -> Unit,
) {
    private val runnable = PeriodicTaskRunnable(this@PeriodicTask)
    private var running = true
    /**
     * Action runs at once on construction, then the first repeat is posted after period ms.
     */
    init {
        action.invoke()
        handler.postDelayed(runnable, period)
    }

    /** The form the playback controller builds it in (PeriodicUpdater): [interval] ms between runs. */
    constructor(tag: String = "", interval: Long, action: () -> Unit) : this(tag, Handler(Looper.getMainLooper()), interval, action)

    /** Turns the repeats on or off, as the playback controls' setup and teardown call it. */
    fun update(running: Boolean) = setRunning(running)

    fun setRunning(value: Boolean){
        if(value && !running){
            action.invoke()
            handler.postDelayed(runnable, period)
        }
        if(!value && running)
            // Clears every callback and message on this handler, not just runnable.
            handler.removeCallbacksAndMessages(null)

        running = value
    }

    /** One period has passed: runs the action and posts the next repeat. */
    internal fun tick() {
        if (!running) return
        action.invoke()
        handler.postDelayed(runnable, period)
    }
}

/** Posted on the handler once a period: [PeriodicTask.tick]. */
internal class PeriodicTaskRunnable(private val task: PeriodicTask) : Runnable {
    override fun run() = task.tick()
}
