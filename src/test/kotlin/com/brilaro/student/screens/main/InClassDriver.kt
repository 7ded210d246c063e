package com.brilaro.student.screens.main

import android.Manifest
import android.os.Looper
import com.brilaro.students.R
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A student, Ann, of Biology 101 with its instructor, Professor Plum, and a classmate, Bob: the way into the live class. */
open class InClassDriver : AppDriver() {
    val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true).also { bio.members += it.email }
    val plum = server.addUser(school, "plum@acme.example", "Professor Plum", role = "instructor")
    val bob = server.addUser(school, "bob@acme.example", "Bob Stone").also { bio.members += it.email }
    val room get() = school.roomFor(bio)

    /** Free seating (neither instructor- nor student-controlled): the app joins at no table and opens the class screen. */
    fun joinClass() {
        bio.seatingStrategy = "FREE"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()
        click(R.id.join_class_button)
        idleUntil("the class screen") { destination() == R.id.conferenceFragment && shown(R.id.more) }
    }

    /** The class screen's collectors run on the main looper: the app is closed so that none outlives this test into the next. */
    @After
    fun close() {
        controller.pause().stop().destroy()
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The toggles of the class screen let one tap through each half second. */
    fun toggle(id: Int, what: String, reached: () -> Boolean) {
        Thread.sleep(600)
        click(id)
        idleUntil(what, reached)
    }
}
