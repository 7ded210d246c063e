/*
 * Sends media signalling events over the socket of a ServerConnectionRepository, tagging most
 * bodies with the current user id. consume and createTransport await a reply and turn it into an
 * entity through the two injected parsers, while produce returns the reply's raw eventContent.
 * resumeConsumer and stopSubscription await a reply but discard it, and stopPublish only pushes
 * events.
 */
package app.media3

import app.download.ServerConnectionRepository
import mediasession.ConsumeDataEntity
import mediasession.TransportInfoEntity
import app.data.playtoken.BasicGsonParser
import app.data.playtoken.PlayTokenParser
import org.json.JSONObject
import json.buildJsonObject

class SocketMedia constructor(
    val baseSocketConnector: ServerConnectionRepository,
    val transportFactory: BasicGsonParser,
    val consumerFactory : PlayTokenParser,
){

    /**
     * rtpCapabilities must be a JSON object string, or JSONObject throws before any request is
     * sent; the parsed reply is returned without a null check.
     */
    suspend fun consume(
        subscribeId: String, playTk:String,rtpCapabilities: String
    ) : ConsumeDataEntity {
        val data = buildJsonObject {
            put("userId", baseSocketConnector.socket.userId())
            put("subscribeId", subscribeId)
            put("playToken", playTk)
            put("rtpCapabilities", JSONObject(rtpCapabilities))
        }
        val receiver =  baseSocketConnector.socket.request(
            eventName = "consume",
            data = data
        )
        return consumerFactory.parse(receiver)
    }

    //socket event
    suspend fun createTransport(isProduce: Boolean) : TransportInfoEntity {
        // The body carries exactly one of the producer or consumer flags; for example, isProduce
        // false sends userId and consumer true.
        val data = buildJsonObject {
            put("userId", baseSocketConnector.socket.userId())
            if (isProduce) {
                put("producer", true)
            } else {
                put("consumer", true)
            }
        }
        val receiver =   baseSocketConnector.socket.request(
            eventName = "createTransport",
            data = data
        )
        // A null parse result becomes an IllegalStateException carrying the raw reply content, so
        // callers never get a null transport.
        return transportFactory.parse(receiver) ?: throw IllegalStateException("createTransport: " + receiver.eventContent)
    }

    /**
     * rtpParameters and appData are embedded as given, and the reply's eventContent comes back
     * unparsed.
     */
    suspend fun produce(
        transportId: String, kind: String,
        rtpParameters: JSONObject, appData: JSONObject
    ): String {
        val data = buildJsonObject {
            put("userId", baseSocketConnector.socket.userId())
            put("transportId", transportId)
            put("kind", kind)
            put("rtpParameters", rtpParameters)
            put("appData", appData)
        }
        val receiver= baseSocketConnector.socket.request(
            eventName = "produce",
            data = data
        )
        return receiver.eventContent
    }

    /**
     * The reply is awaited but not inspected, so a refusal goes unnoticed here.
     */
    suspend fun resumeConsumer(subscribeId: String) {
        val data = buildJsonObject {
            put("userId", baseSocketConnector.socket.userId())
            put("subscribeId", subscribeId)
        }
         baseSocketConnector.socket.request(
            eventName = "resume",
            data = data
        )
    }

    /**
     * Pushes one closeTransport event for the produce direction, with no userId, then one
     * stopPublish event per id in list order; an empty list still closes the transport.
     */
    suspend fun stopPublish(
        publishId: ArrayList<String>
    ) {
        val data1 = buildJsonObject {
            put("direction", "produce")
        }
        baseSocketConnector.push(
            eventName = "closeTransport",
            data = data1
        )
        for (pid in publishId) {
            val data = buildJsonObject {
                put("publishId", pid)
                put("userId", baseSocketConnector.socket.userId())
            }
            baseSocketConnector.push(
                eventName = "stopPublish",
                data = data
            )
        }
    }


    /** [stopPublish] under the name the producing repository calls it. */
    suspend fun stopPublishing(streams: ArrayList<String>) = stopPublish(streams)

    /**
     * Called once the streams of the publish token are produced. The media server tells the room
     * about a new producer itself (newPublisher, on produce), so nothing is sent here.
     */
    fun announcePublish(publishToken: String) {
        app.log.Logger2.d { "published $publishToken" }
    }

    /** Tells the media server to stop sending the subscription [subscribeId] to this user. */
    suspend fun stopSubscription(subscribeId: String) {
        // SubscribeBuilder fills the same userId and subscribeId fields that resumeConsumer sets
        // by hand.
        baseSocketConnector.socket.request(
            eventName = "stopSubscription",
            data = JSONObject().also(SubscribeBuilder(this, subscribeId))
        )
    }

    /** The media socket connection itself, for requests this class has no step for. */
    val socketConnector: ServerConnectionRepository get() = baseSocketConnector
}
