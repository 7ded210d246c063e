/*
 * Gives processes that share the app's files directory mutual exclusion through a lock on one
 * file, and also acts as a RemoteCall whose accept sends a request to a service. acquire locks the
 * file and wraps the channel and lock, and the caller must call release when finished. On a
 * handled failure acquire returns null, so callers must cope with having no lock.
 */
package app.members.participants

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import gmsclient.RemoteService
import gmsclient.ServiceClient
import gmsclient.ServiceRequest
import gmsclient.TaskResultCallback
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

/**
 * Holds either a file channel with the lock taken on it, or the request that [accept] sends to the service.
 */
class CrossProcessLock : RemoteCall<ServiceClient, Any?> {

    companion object {

        fun acquire(context: Context): CrossProcessLock? {

            var fileChannel: FileChannel? = null
            var lock: FileLock? = null

            return try {
                val reusePromptFile = File(context.filesDir, "generatefid.lock")
                val randomFile = RandomAccessFile(reusePromptFile, "rw")
                fileChannel = randomFile.channel
                // lock() with no arguments blocks until this process holds an exclusive lock over
                // the whole file.
                lock = fileChannel.lock()
                CrossProcessLock(fileChannel, lock)
            } catch (e: Throwable) {
                // Only these three kinds of failure are swallowed; any other Throwable propagates
                // before cleanup runs.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                // IOException covers all sorts of errors, OverlappingFileLockException indicates that the lock is already held by
                // this process.
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)

                // Either the lock or the channel may still be null here, depending on which step
                // failed, and cleanup errors are ignored so that null can still be returned.
                try {
                    lock?.release()
                } catch (ignored: IOException) { }

                try {
                    fileChannel?.close()
                } catch (ignored: IOException) { }

                null
            }
        }
    }

    /**
     * Holds the FileChannel from acquire, or the string passed to the one-argument constructor.
     */
    var fileChannel: Any? = null

    /**
     * Holds the FileLock from acquire; accept reads this same field as the ServiceRequest to send.
     */
    var fileLock: Any? = null


    constructor()

    constructor(fileChannel: Any?, fileLock: Any?) {
        this.fileChannel = fileChannel
        this.fileLock = fileLock
    }

    constructor(value: String?) {
        this.fileChannel = value
    }

    /**
     * Casts both fields, so it needs an instance made by acquire; the lock is released before its
     * channel is closed.
     */
    fun release() {
        try {
            (fileLock as FileLock).release();
            (fileChannel as FileChannel).close();
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(p1: ServiceClient, p2: TaskCompletionSource<Any?>) {
        val request = fileLock as ServiceRequest
        // Wraps the task source, so the service's reply completes the task passed to accept.
        val callback = TaskResultCallback(p2)
        val service = p1.service as RemoteService
        val parcel = service.zaa()
        zac.zae(parcel, callback)
        zac.zad(parcel, request)
        zac.zae(parcel, null)
        service.zac(2, parcel)
    }

}
