package app.zendanex

import mediasession.ConsumeDataEntity
import org.zendanex.droid.Consumer
import org.zendanex.droid.ZendanexException
import org.zendanex.droid.RecvTransport

class RecvConsumerFactory(private val transport: RecvTransport) {

    @Throws(ZendanexException::class)
    fun createConsumer(consumeData: ConsumeDataEntity): Consumer {

        // A new ConsumerListener is made for each consumer; failures of consume surface as
        // ZendanexException to the caller.
        val consumer = transport.consume(
            ConsumerListener(),
            consumeData.id,
            consumeData.producerId,
            consumeData.kind,
            consumeData.rtpParameters.rtpParametersDump,
        )

        return consumer
    }

}
