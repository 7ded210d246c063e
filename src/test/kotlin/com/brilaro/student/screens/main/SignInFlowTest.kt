package com.brilaro.student.screens.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.brilaro.students.R
import java.time.DayOfWeek
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.SchoolServer
import stubs.server.Schedule

/** The app from its launcher, driven as a user would, against the school's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val monday9 = 1_765_789_200_000L // 2025-12-15 09:00 UTC
    private val bio = server.addClass(school, "Biology 101", listOf(Schedule.of(monday9, monday9 + 3_600_000, DayOfWeek.MONDAY)))
    init { server.start() }
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    companion object {
        /** The app builds its https client as it starts, before a test's own server: it is to trust the stand-in's certificate already. */
        @BeforeClass @JvmStatic
        fun trustTheStandIn() = SchoolServer().run { start(); stop() }
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
        error("timed out waiting for $what; on ${destination()}: ${texts(activity.window.decorView)}")
    }

    private fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)
    private fun click(id: Int) = assertTrue(view<View>(id).performClick())
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGuestSetsUpTheSchoolAcceptsTheTermsAndSeesTheClassesWithTheirSchedules() {
        school.authMode = "guest"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("setup") { destination() == R.id.setupFragment }

        click(R.id.configuration_url)
        view<EditText>(R.id.txtUrl).setText("${school.link}?j=${bio.joinToken}") // the class's invitation
        click(R.id.btnVerify)
        idleUntil("guest button") { shown(R.id.guestButton) }

        click(R.id.guestButton)
        idleUntil("name dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("Gus")
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()

        idleUntil("terms") { destination() == R.id.termsFragment }
        val gus = school.users.values.single { it.guest }
        assertEquals("Gus", gus.name)
        click(R.id.agree)
        idleUntil("tutorial") { destination() == R.id.tutorialFragment }
        assertTrue(gus.tnc)

        click(R.id.skip)
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }
        idleUntil("class list with its schedule") { texts(activity.window.decorView).let { "Biology 101" in it && "Mon" in it } }
    }
}
