/*
 * Exercises SinkRepositoryImpl with real ParticipantRenderer tiles and MediaSinkProxy consumers. A
 * tile is bound to a participant id, and consumed media is bound under the same id. Frames from
 * the consumer should reach only the matching tile, whichever side was bound first, and should
 * stop reaching a tile once it is bound to someone else. The frame count and current frame of each
 * tile's mediaRenderer show where frames landed.
 */
package media.sink

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.animation.SizedLayoutView
import com.brilaro.student.views.ParticipantRenderer
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame

/**
 * A participant's video reaches the tile bound to that participant: the tile's renderer registers
 * with the room's media controller, the consumed media is bound for the same participant, and
 * the frames the consumer delivers are drawn there (and nowhere else); pausing clears the image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SinkRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The Unconfined dispatcher runs the repository's work in the calling thread until it first
     * suspends, so the assertions can follow the calls directly without waiting.
     */
    private val repository = SinkRepositoryImpl(Dispatchers.Unconfined)

    /**
     * Binding registers the renderer with the repository, and its first child is the view whose
     * mediaRenderer receives the frames.
     */
    private fun tile(participantId: String): SizedLayoutView {
        val renderer = ParticipantRenderer(context, null)
        renderer.bind(participantId, repository)
        return renderer.getChildAt(0) as SizedLayoutView
    }

    private fun consumed(participantId: String): MediaSinkProxy {
        val proxy = MediaSinkProxy(participantId)
        // The consumer is bound under the same id as a tile, with its own video id, so the
        // repository can match the two.
        repository.bindConsumer(participantId, ConsumerVideoMedia(participantId, proxy, "video-$participantId"))
        return proxy
    }

    /**
     * A blank 320 by 180 I420 frame with rotation 0 and timestamp 1.
     */
    private fun frame() = VideoFrame(JavaI420Buffer.allocate(320, 180), 0, 1L)

    @Test
    fun framesOfAParticipantAreDrawnOnlyInThatParticipantsTile() {
        val annTile = tile("ann")
        val bobTile = tile("bob")
        val annVideo = consumed("ann")

        val frame = frame()
        annVideo.onFrame(frame)

        // assertSame shows that the tile holds the very frame object the consumer delivered.
        assertSame(frame, annTile.mediaRenderer.currentFrame)
        assertEquals(1L, annTile.mediaRenderer.frameCount)
        assertNull(bobTile.mediaRenderer.currentFrame)
    }

    @Test
    fun aTileBoundBeforeTheMediaArrivesGetsItsFramesAndPauseClearsTheImage() {
        // The media is bound before the tile exists, the reverse of the first test, and frames
        // still arrive once the tile registers.
        val annVideo = consumed("ann")
        val annTile = tile("ann")
        annVideo.onFrame(frame())
        assertEquals(1L, annTile.mediaRenderer.frameCount)

        // Pausing the repository clears the tile's current frame but leaves its frame count as it
        // was.
        repository.pause()
        assertNull(annTile.mediaRenderer.currentFrame)
    }

    @Test
    fun rebindingATileToAnotherParticipantStopsTheFirstParticipantsFrames() {
        val renderer = ParticipantRenderer(context, null)
        renderer.bind("ann", repository)
        val view = renderer.getChildAt(0) as SizedLayoutView
        val annVideo = consumed("ann")
        val bobVideo = consumed("bob")
        // After this rebind, the same view must ignore Ann's frames and count only Bob's.
        renderer.bind("bob", repository)

        annVideo.onFrame(frame())
        assertEquals(0L, view.mediaRenderer.frameCount)
        bobVideo.onFrame(frame())
        assertEquals(1L, view.mediaRenderer.frameCount)
    }
}
