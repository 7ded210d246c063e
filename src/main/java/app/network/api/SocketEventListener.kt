/*
 * Logs each socket event's arguments under AllSocket, then writes its name and content to the
 * owner's log sink with the owner's tag.
 */
package app.network.api

import app.log.Logger2
import io.socket.data.SocketData
import io.socket.emitter.Emitter

class SocketEventListener(val owner: RangeEnd) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Logger2.v("AllSocket") { args.joinToString() }
        val data = args[0] as SocketData
        val sink = owner.logSink.get()
        sink.write(data.eventName, data.eventContent, owner.tag)
    }
}
