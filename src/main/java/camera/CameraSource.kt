/*
 * Feeds a CapturerObserver with frames from the front camera and fills any gap with generated
 * frames. Call initCapturer first: it registers this instance as SystemCameraInfo's event handler
 * and wires the capturer to an inner observer. startCapture then opens the camera and launches a
 * fake-frame loop in the given scope. Real frames pass through only while no loop job exists:
 * onFirstFrameAvailable cancels the loop, and onCameraError or stopCapture(false) restart it. A
 * ReentrantLock guards starting and stopping the job, every state change is reported to the
 * CameraErrorReporter, and dispose comes last.
 */
package camera

import app.log.Logger2
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.CameraVideoCapturer.CameraEventsHandler
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoFrame

/**
 * 透過 VideoCapturer 取得相機畫面；相機尚無畫面時改送假畫面
 */
class CameraSource(
  private val scope: CoroutineScope,
  /** 擷取幀將發送到這裡 */
  private var observer: CapturerObserver?,
  private var surfaceTextureHelper: SurfaceTextureHelper?,
  private val globalCameraEventHandler: CameraErrorReporter,
  private val systemCameraInfo: SystemCameraInfo,
  private val fakeFrameFactory: FakeFrameFactory
) : CameraEventsHandler {

  /**
   * Non-null exactly while the fake loop runs; onFrameCaptured reads it as the switch that drops
   * real camera frames.
   */
  private var fakeProducer: Job? = null
  private val lock = ReentrantLock()
  /**
   * Fake frames use this size, which startCapture copies from the chosen format so that fake and
   * real frames match; it is atomic because the coroutine reads it.
   */
  private val width = AtomicInteger(1024)
  private val height = AtomicInteger(768)

  /**
   * The observer is cleared first so that the running loop and late camera frames deliver nothing
   * more. Capture is stopped with skip set to true, so no new fake loop starts before the capturer
   * is disposed.
   */
  fun dispose() {
    globalCameraEventHandler.onCameraError(null)
    Logger2.d(TAG, fun() = "dispose")
    observer = null
    stopFakeProducer()
    stopCapture(true)
    systemCameraInfo.capturerInfo?.let { info -> info.capturer.dispose() }
  }

  fun initCapturer() {
    globalCameraEventHandler.onCameraError(null)
    val obs = object : CapturerObserver {
      override fun onCapturerStarted(success: Boolean) {
        Logger2.e(TAG, fun() = "onCapturerStarted")
      }

      override fun onCapturerStopped() {
        Logger2.e(TAG, fun() = "onCapturerStopped")
      }

      override fun onFrameCaptured(frame: VideoFrame) {
        if (fakeProducer == null) {
          observer?.onFrameCaptured(frame)
        }
      }
    }
    // Throws if the helper is null, so it must be present before initCapturer.
    val helper = surfaceTextureHelper!!
    // The capturer was created with SystemCameraInfo as its handler, so this line routes its
    // events to the methods below.
    systemCameraInfo.eventHandler = this
    systemCameraInfo.capturerInfo?.let { info ->
      info.capturer.initialize(
        helper,
        systemCameraInfo.context,
        LoggingCapturerObserver(obs)
      )
    }
  }

  /**
   * The fake loop always starts after the camera is requested, and the observer gets frames until
   * onFirstFrameAvailable. If no format is found, the camera is not started, fake frames keep the
   * last size (1024x768 at first), and an error is reported.
   */
  fun startCapture() {
    val handler = globalCameraEventHandler
    lock.withLock {
      handler.onCameraError(null)
      val format = systemCameraInfo.selectCaptureFormat()
      if (format != null) {
        width.set(format.width)
        height.set(format.height)
        systemCameraInfo.capturerInfo?.capturer?.startCapture(format.width, format.height, 15)
      }
      if (format == null) {
        handler.onCameraError("no format found")
      }
      startFakeProducer()
    }
  }

  /**
   * The lock is reentrant, so calls from startCapture and stopCapture, which already hold it, do
   * not block. A call made while a job exists does nothing.
   */
  private fun startFakeProducer() {
    lock.withLock {
      if (fakeProducer != null) {
        return
      }
      fakeProducer = scope.launch {
        try {
          Logger2.d(TAG, fun() = "startFakeProducer")
          while (isActive) {
            val frame = fakeFrameFactory.createFrame(width.get(), height.get())
            observer?.onFrameCaptured(frame)
            // Each frame is released right after delivery, so an observer that keeps it past the
            // call must retain it.
            frame.release()
            // 約每秒 30 幀
            delay(33)
          }
        } catch (t: Throwable) {
          Logger2.e(t)
        }
      }
    }
  }

  /**
   * With false, the observer keeps getting fake frames after the camera stops.
   */
  fun stopCapture(skipFakeProducer: Boolean) {
    globalCameraEventHandler.onCameraError(null)
    Logger2.d(TAG, fun() = "stop")
    lock.withLock {
      if (!skipFakeProducer) {
        startFakeProducer()
      }
      systemCameraInfo.capturerInfo?.capturer?.stopCapture()
    }
  }

  private fun stopFakeProducer() {
    lock.withLock {
      Logger2.d(TAG, fun() = "stopFakeProcucer")
      val job = fakeProducer
      job?.cancel()
      fakeProducer = null
    }
  }

  override fun onCameraClosed() {
    Logger2.d(TAG, fun() = "")
  }

  override fun onCameraDisconnected() {
    Logger2.d(TAG, fun() = "")
  }

  /**
   * After dispose the observer is null, and errors are then neither reported nor covered with fake
   * frames.
   */
  override fun onCameraError(message: String?) {
    Logger2.d(TAG, fun() = "")
    if (observer != null) {
      startFakeProducer()
      globalCameraEventHandler.onCameraError(message)
    }
  }

  override fun onCameraFreezed(reason: String?) {
    Logger2.d(TAG, fun() = "")
  }

  override fun onCameraOpening(cameraId: String?) {
    Logger2.d(TAG, fun() = "")
  }

  /**
   * Cancelling the loop clears fakeProducer, which lets onFrameCaptured forward real frames.
   */
  override fun onFirstFrameAvailable() {
    Logger2.d(TAG, fun() = "")
    stopFakeProducer()
    globalCameraEventHandler.onCameraError(null)
  }

  private companion object {
    val TAG = "CameraSource"
  }
}
