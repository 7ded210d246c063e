package app.dispatch

import com.brilaro.db.chat.ChatDatabase
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A utility class designed to give Room's Transaction API Coroutine support.
 */
object TransactionRunner {
    @JvmStatic
    suspend fun <R> runInTransaction(db: ChatDatabase, block: suspend () -> R): R {
        // Runs the block inside a database transaction.
        val transactionBlock: suspend CoroutineScope.() -> R = {
            db.beginTransaction()
            try {
                // If the block throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls the transaction back.
                val result = block()
                db.setTransactionSuccessful()
                result
            } finally {
                // Runs on success, failure and cancellation alike, so a transaction opened above
                // is never left open.
                db.endTransaction()
            }
        }
        // If the coroutine context already carries a transaction dispatcher, run the block on it directly.
        val dispatcher: ContinuationInterceptor? = coroutineContext[TransactionElement]?.transactionDispatcher
        if (dispatcher != null) {
            // use the dispatcher received from the coroutine context directly.
            return withContext(dispatcher, transactionBlock)
        } else {
            // With no transaction dispatcher in the context, the whole block is handed to the
            // database's transaction executor instead.
            val internalTransactionExecutor = db.internalTransactionExecutor
            return suspendCancellableCoroutine { continuation ->
                try {
                    internalTransactionExecutor.execute(TransactionRunnable(continuation.context, continuation, db, transactionBlock))
                } catch (ex: RejectedExecutionException) {
                    // A rejected task would otherwise leave the caller suspended forever;
                    // cancelling resumes it with this exception.
                    continuation.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.", ex
                        )
                    )
                }
            }
        }
    }
}
