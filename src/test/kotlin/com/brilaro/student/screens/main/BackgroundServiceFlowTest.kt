/*
 * End-to-end tests, built on InClassDriver, of a student in class with the app sent to the
 * background. They cover the foreground service's notification actions and floating window, the
 * notification asking for leave to draw over apps, the shake-opened debug menu with its log switch
 * and log upload, and the engagement batches the school receives. The service is not created by
 * the app here: Robolectric builds it from the very intent the app started, after the activity is
 * paused and stopped. Each state change is confirmed at the server's room, not only in the app.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.app.Notification
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.log.Logger2
import android.app.NotificationManager
import android.content.Intent
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.brilaro.student.background.BackgroundService
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.util.ReflectionHelpers

/** The class kept in the background, the debug menu and its logs, the engagement reports. */
@RunWith(RobolectricTestRunner::class)
class BackgroundServiceFlowTest : InClassDriver() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The process lifecycle's start-up, as the manifest's provider runs it on a device (its initializer keeps the first app of this JVM). */
    private fun startProcessLifecycle() {
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        // Runs InitializationProvider's onCreate as the manifest would, now with a fresh
        // AppInitializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Joins the class and sends the app to the background; the service the app started is created as the system would. */
    private fun inClassInTheBackground(): BackgroundService {
        startProcessLifecycle()
        joinClass()
        var started: Intent? = null
        // nextStartedService takes each started intent off the queue; the one for
        // BackgroundService is kept to build the service from.
        idleUntil("the background service started") {
            shadowOf(app).nextStartedService?.also { started = it }?.component?.className == BackgroundService::class.java.name
        }
        // Pausing and then stopping the activity is the app leaving the foreground.
        controller.pause().stop()
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with the app's own
        // intent, flags 0 and start id 1.
        return Robolectric.buildService(BackgroundService::class.java, started).create().startCommand(0, 1).get()
    }

    private fun BackgroundService.notification(): Notification? = shadowOf(this).lastForegroundNotification
    /**
     * The action is matched by title against the resource string; the result is null when no such
     * action is present.
     */
    private fun Notification.action(title: Int) = actions?.firstOrNull { it.title == app.getString(title) }

    /**
     * With LazyLoad.ON, Robolectric creates the application on its first use instead of before the
     * test.
     */
    @Test @LazyApplication(LazyLoad.ON)
    fun aStudentWhoLeavesTheAppGetsTheNotificationAndTheFloatingWindowSwitchesMicrophoneAndCameraFromItAndLeaves() {
        addFrontCamera()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = inClassInTheBackground()
        server.instructor.enterRoom(room, plum)
        val me = { room.participants[ann.email]!! }
        // Which microphone action shows depends on the state at the server: mic_off when muted,
        // else mic_on; the camera below works the same way.
        val muted = me().state["isMuted"] == true
        val micAction = if (muted) R.string.mic_off else R.string.mic_on
        idleUntil("the notification's microphone action") { service.notification()?.action(micAction) != null }
        val notification = service.notification()!!
        // The notification must be on channel "clz", and that channel must exist in the
        // NotificationManager.
        assertEquals("clz", notification.channelId)
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel("clz") != null)
        idleUntil("the floating window shown") { service.controller.value.binding?.root?.isAttachedToWindow == true }
        idleUntil("Plum's tile drawn in the window") { service.controller.value.binding!!.gridLayout.let { it.height > 0 && "Professor Plum" in texts(it) } }

        // Sending the action's PendingIntent stands for a tap on it; the test then waits for the
        // server's isMuted to flip.
        notification.action(micAction)!!.actionIntent.send()
        idleUntil("the microphone switched at the server") { (me().state["isMuted"] == true) != muted }

        val off = me().state["videoOff"] == true
        val camAction = if (off) R.string.cam_off else R.string.cam_on
        idleUntil("the notification's camera action") { service.notification()?.action(camAction) != null }
        service.notification()!!.action(camAction)!!.actionIntent.send()
        idleUntil("the camera switched at the server") { (me().state["videoOff"] == true) != off }

        // Leaving stops the service, which the test sees as its stop request.
        service.notification()!!.action(R.string.leave_class)!!.actionIntent.send()
        // The class ends in the app (the leave use case): out of the meeting, the service is stopped.
        idleUntil("the class left and the service stopped") { shadowOf(app).nextStoppedService?.component?.className == BackgroundService::class.java.name }
    }

    @Test
    fun withoutLeaveToDrawOverAppsTheNotificationAsksForItAndNoWindowShows() {
        ShadowSettings.setCanDrawOverlays(false)
        val service = inClassInTheBackground()
        server.instructor.enterRoom(room, plum)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The prompt is a second notification, NOTIFICATION_ID_2, titled with the
        // missing_permission string, while the floating window's binding stays null.
        idleUntil("the permission prompt") { manager.getNotification(BackgroundService.NOTIFICATION_ID_2)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() == app.getString(R.string.missing_permission) }
        assertNull(service.controller.value.binding)
    }

    /** Shakes the device: a third of a second of strong acceleration, as seismic's detector hears it. */
    private var sensorClock = 0L
    /**
     * Each call moves sensorClock a second on, so two shakes never share timestamps. It then sends
     * 11 readings 40 ms apart, from sensorClock to sensorClock + 400 ms, each 20 on every axis, a
     * magnitude of about 34.6 m/s².
     */
    private fun shake(sensors: SensorManager) {
        val sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorClock += 1_000_000_000L
        for (i in 0..10) shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(sensorClock + i * 40_000_000L).setValues(floatArrayOf(20f, 20f, 20f)).build()
        )
    }

    /**
     * The debug menu is recognised as a showing AlertDialog whose list holds six entries.
     */
    private fun debugMenu() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView?.adapter?.count == 6 }
    private fun pick(label: String) = debugMenu()!!.listView.let { list ->
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        // first throws NoSuchElementException when no entry has the label.
        assertTrue(list.performItemClick(null, at, at.toLong()))
    }

    @Test
    fun aShakeOpensTheDebugMenuItsLogSwitchSetsTheLogLevelAndSendLogsSharesTheUploadedLog() {
        signInWithSaml(ann)
        val sensors = activity.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller.pause().resume() // the detector listens from onResume: now on the accelerometer
        shake(sensors)
        idleUntil("the debug menu") { debugMenu() != null }
        // The current level decides which entry to pick: Disable Logs sets ERROR, and Enable Logs
        // sets VERBOSE.
        val enabled = Logger2.level == Log.VERBOSE
        pick(if (enabled) "Disable Logs" else "Enable Logs")
        idleUntil("the log level switched") { Logger2.level == if (enabled) Log.ERROR else Log.VERBOSE }

        shake(sensors)
        idleUntil("the debug menu again") { debugMenu() != null }
        pick("Send Logs")
        var share: Intent? = null
        // Each call takes the next started activity off the queue, so activities that are not
        // ACTION_SEND are passed over.
        idleUntil("the logs shared") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND }?.also { share = it } != null }
        val link = share!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("gs://local/") && link.endsWith(".txt"))
        assertTrue(app.filesDir.listFiles()!!.any { it.name.startsWith("log-") && it.length() > 0 })
    }

    @Test
    fun theClassEngagementsReachTheSchoolInBatches() {
        joinClass()
        // The join reports the device (clientSystemInformation); the batch goes out once it is ten seconds old.
        val device = { school.engagements.firstOrNull { b -> (b["engagements"] as List<*>).any { (it as Map<*, *>)["type"] == "clientSystemInformation" } } }
        idleUntil("the engagement batch") { device() != null }
        // The batch carrying the device report names the class's room.
        assertEquals(room.roomId, device()!!["roomId"])
    }
}
