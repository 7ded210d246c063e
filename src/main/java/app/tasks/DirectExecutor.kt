package app.tasks

import java.util.concurrent.Executor

/**
 * [java.util.concurrent.Executor] that runs each command directly on the calling thread.
 */
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        // Runs on whichever thread completes the task, with no thread hop.
        command.run()
    }
}
