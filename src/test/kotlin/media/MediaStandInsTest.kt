package media

import app.zendanex.AudioConsumerWrapper
import app.zendanex.ConsumerCloseAction
import camera.FakeFrameFactory
import codec.CompositeVideoEncoderFactory
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.zendanex.droid.Device
import org.zendanex.droid.RecvTransport
import org.zendanex.droid.Transport

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaStandInsTest {

    @Test
    fun fakeCameraFramesReachTheTrackSinksWhileEnabled() {
        val factory = PeerConnectionFactory.builder().setVideoEncoderFactory(CompositeVideoEncoderFactory()).createPeerConnectionFactory()
        val source = factory.createVideoSource(false)
        val track = factory.createVideoTrack("cam", source)
        val seen = mutableListOf<VideoFrame>()
        track.addSink(VideoSink { seen.add(it) })

        val frame = FakeFrameFactory().createFrame(64, 48)
        source.capturerObserver.onFrameCaptured(frame)
        track.setEnabled(false)
        source.capturerObserver.onFrameCaptured(frame)
        frame.release()

        assertEquals(1, seen.size)
        assertEquals(64, seen[0].buffer.width)
        assertEquals(48, seen[0].buffer.height)
        // No device encoders here
        assertEquals(0, CompositeVideoEncoderFactory().supportedCodecs.size)
    }

    @Test
    fun recvTransportConnectsOnFirstConsumeAndConsumerWrapperCloses() = runBlocking {
        val device = Device()
        device.load("""{"codecs":[{"kind":"audio","mimeType":"audio/opus","clockRate":48000,"channels":2}]}""")
        assertTrue(device.canProduce("audio"))
        assertFalse(device.canProduce("video"))

        val events = mutableListOf<String>()
        val transport = device.createRecvTransport(object : RecvTransport.Listener {
            override fun onConnect(transport: Transport, dtlsParameters: String) {
                events.add("connect:" + JSONObject(dtlsParameters).getString("role"))
            }

            override fun onConnectionStateChange(transport: Transport, connectionState: String) {
                events.add(connectionState)
            }
        }, "t1", "{}", "[]", """{"role":"auto"}""", null, null)

        val consumer = transport.consume({ }, "c1", "p1", "audio", "{}")
        transport.consume({ }, "c2", "p2", "audio", "{}")
        assertEquals(listOf("connect:client", "connecting", "connected"), events)
        assertEquals("audio", consumer.track.kind())

        val wrapper = AudioConsumerWrapper(consumer)
        wrapper.setEnabled(false)
        assertFalse(consumer.track.enabled())
        wrapper.performSafe(ConsumerCloseAction(wrapper), Unit)
        assertTrue(consumer.isClosed)
        // After close the wrapper no longer touches the consumer
        assertEquals("closed", wrapper.performSafe({ "open" }, "closed"))
    }
}
