/*
 * Builds a class scene on top of AppDriver and gives the steps that take the app from sign-in,
 * through the lobby, into the live class screen. Three school users are created when the driver is
 * built, and only two of them join the class's members. joinClass calls openLobby first, so a test
 * needs only the one call. close runs after every test to tear the activity down.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.os.Looper
import com.brilaro.students.R
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers

/** A student, Ann, of Biology 101 with its instructor, Professor Plum, and a classmate, Bob: the way into the live class. */
open class InClassDriver : AppDriver() {
    /**
     * Only this user and the classmate are added to the class's members. The user with the
     * "instructor" role is created without a membership.
     */
    val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true).also { bio.members += it.email }
    val plum = server.addUser(school, "plum@acme.example", "Professor Plum", role = "instructor")
    val bob = server.addUser(school, "bob@acme.example", "Bob Stone").also { bio.members += it.email }
    /**
     * A getter, so every read calls roomFor again instead of holding one result from construction
     * time.
     */
    val room get() = school.roomFor(bio)

    /** The device's front camera, there before the app starts (it lists the cameras as it starts): for a test with @LazyApplication. */
    fun addFrontCamera() {
        val front = ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(640, 480)).build())
        }
        // The characteristics go into the shadow camera manager's static id-to-characteristics map
        // under id "1", reached by reflection. Because the map is static, the camera is already
        // listed before the app is created.
        ReflectionHelpers.getStaticField<MutableMap<String, CameraCharacteristics>>(ShadowCameraManager::class.java, "cameraIdToCharacteristics")["1"] = front
    }

    /** Free seating (neither instructor- nor student-controlled): the app joins at no table and opens the class screen. */
    fun joinClass() {
        openLobby()
        click(R.id.join_class_button)
        idleUntil("the class screen") { destination() == R.id.conferenceFragment && shown(R.id.more) }
    }

    /** Ann, signed in with her camera and microphone allowed, in the lobby of the class (free seating). */
    fun openLobby() {
        // The seating strategy is set on the class before the app signs in and opens it.
        bio.seatingStrategy = "FREE"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()
    }

    /** The class screen's collectors run on the main looper: the app is closed so that none outlives this test into the next. */
    @After
    fun close() {
        controller.pause().stop().destroy()
        // Five rounds of a 50 ms sleep and a main-looper drain let work posted during destroy run
        // out before the next test starts.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The toggles of the class screen let one tap through each half second. */
    fun toggle(id: Int, what: String, reached: () -> Boolean) {
        // The 600 ms wait is longer than the half second, so this click is not swallowed after a
        // tap made just before it.
        Thread.sleep(600)
        click(id)
        idleUntil(what, reached)
    }
}
