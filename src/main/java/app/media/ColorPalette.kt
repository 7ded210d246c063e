/*
 * Keeps two untyped fields whose meaning depends on the constructor used, and each method casts
 * them to the type it needs. The context constructor fills them with an audio service and a
 * main-thread handler, or, for progId 1, with an alphabet and 15 resolved colours read by colorAt
 * and letterAt. accept and onResponse instead read state as a service request or a result
 * callback, so callers must only use the methods that match what was stored, or the casts throw
 * ClassCastException.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.brilaro.students.R
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import network.ResultCallback
import network.ResultListener
import playservices.ServiceClient
import playservices.ServiceProxy
import playservices.ServiceRequest
import playservices.TaskResultCallback

class ColorPalette : com.google.android.gms.common.api.internal.RemoteCall<Any?, Any?>, ResultListener {

    var data: Any? = null
    var state: Any? = null

    /**
     * Any progId other than 1 takes the audio branch.
     */
    constructor(context: Context, progId: Int) {
        if (progId != 1) {
            this.data = (context.getSystemService("audio") as AudioManager)
            this.state = Handler(Looper.getMainLooper())
        } else {
            this.data = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
            val colourIds =
                intArrayOf(
                    R.color.coding_violet,
                    R.color.coding_blue,
                    R.color.coding_cyan,
                    R.color.coding_emerald,
                    R.color.coding_fuchsia,
                    R.color.coding_green,
                    R.color.coding_indigo,
                    R.color.coding_lime,
                    R.color.coding_pink,
                    R.color.coding_orange,
                    R.color.coding_purple,
                    R.color.coding_red,
                    R.color.coding_sky,
                    R.color.coding_teal,
                    R.color.coding_rose
                )
            val arrayList = ArrayList<Int>(15)
            // Resolves each resource id to a colour int now, so colorAt needs no Context later.
            for (i in 0..14) {
                arrayList.add(context.getColor(colourIds[i]))
            }
            this.state = arrayList
        }
    }

    constructor()

    /**
     * Ignores response and errorResponse, and always reports success (true) with the status code,
     * exception and headers to the stored callback.
     */
    override fun onResponse(
        response: String?,
        statusCode: Int,
        exception: Throwable?,
        headers: ByteArray?,
        errorResponse: Map<*, *>?
    ) {
        (this.state as ResultCallback).handleResult(true, statusCode, exception, headers)
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, taskCompCont: Any) {
        // Sends the stored request to the service with a callback that completes the task
        val request = this.state as ServiceRequest?
        val gmsClient = client as ServiceClient
        val source = taskCompCont as TaskCompletionSource<*>
        val callback = TaskResultCallback(source)
        val service = gmsClient.getService() as ServiceProxy
        service.zae(callback, request)
    }

    fun colorAt(index: Int): Int {
        val d = this.state as List<*>
        // Wraps the index around the 15 colours, e.g. 17 % 15 = 2 gives the third entry; a
        // negative index gives a negative remainder and throws.
        return (d[index % d.size] as Number).toInt()
    }

    fun letterAt(index: Int): String {
        // Builds a letter label for the index, e.g. 0 -> "A", 26 -> "AA"
        val data = (this.data as String)

        // This is only an initial capacity: 26 for index 0 or 1, and 1 for index 26 and above.
        val string = StringBuilder(
            maxOf(1, data.length / maxOf(1, index))
        )

        var char = 0
        var group = index

        // Each pass appends the next alphabet letter and subtracts 26, e.g. 52 appends "A" then
        // "B" and leaves group 0, giving "ABA". From index 702 onward char reaches 26 and
        // data[char] throws, as does any negative index.
        while (group > data.lastIndex) {
            string.append(data[char])
            char++
            group -= data.length
        }

        string.append(data[group])
        return string.toString()
    }
}
