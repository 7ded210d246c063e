/*
 * Base class for end-to-end tests that start MainActivity under Robolectric against a SchoolServer
 * holding one school and a Biology 101 class held on Mondays. signInWithSaml takes the app from
 * launch through setup, the SAML page and its callback, and the tutorial to the dashboard;
 * joinRoomByName and awaitLobby go on from there. Every wait goes through idleUntil, which steps
 * the main looper while the app's network work runs in wall time. The view helpers look views up
 * in the activity or in the nav host's current fragment. stop undoes what the app left running,
 * since each test starts a new application in the same JVM.
 */
package com.brilaro.student.screens.main

import android.content.Intent
import android.net.Uri
import android.os.HandlerThread
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.brilaro.student.screens.dashboard.DashboardFragment
import com.brilaro.student.screens.login.SetupFragment
import com.brilaro.student.StudentApp
import app.injection.AppComponent
import com.brilaro.students.R
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.cancel
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.Schedule
import stubs.server.SchoolServer
import stubs.server.User

/** Drives the app started from its launcher as a user would: waits on the main looper, finds and clicks views. */
open class AppDriver {
    val server = SchoolServer()
    val school = server.addSchool(environment = "acme")
    val monday9 = 1_765_789_200_000L // 2025-12-15 09:00 UTC
    /**
     * The schedule runs one hour, 3_600_000 ms, from monday9 and repeats on Mondays.
     */
    val bio = server.addClass(school, "Biology 101", listOf(Schedule.of(monday9, monday9 + 3_600_000, DayOfWeek.MONDAY)))
    /**
     * The server starts after the class is added, since property initializers and init blocks run
     * in source order.
     */
    init { server.start() }
    /**
     * Set only by signInWithSaml; any helper that touches activity before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    /** Ends the app as its process's end would: each test starts a new app in this JVM, and the old one's daemons (a thread each) would live on. */
    @After
    fun stop() {
        server.stop()
        val app = RuntimeEnvironment.getApplication() as StudentApp
        // its sockets, which would reconnect to the next test's server, and its https client's threads
        (app.generatedComponent() as AppComponent).run {
            listOf(classSocketProvider, mediaSocketProvider, whiteboardSocketProvider).forEach { it.get().disconnect() }
            appScopeProvider.get().cancel() // the camera's stand-in frames (30 a second) run there
            // shutdown stops the dispatcher's executor from taking new calls, and evictAll closes
            // the idle pooled connections.
            okHttpClientProvider.get().run { dispatcher.executorService.shutdown(); connectionPool.evictAll() }
        }
        // Each pending daemon job is cancelled; when it runs on an executor-backed dispatcher,
        // that dispatcher is closed too, ending its thread, while other dispatchers are left
        // alone.
        app.daemonsService.pending.forEach {
            it.cancel()
            (it.coroutineContext[ContinuationInterceptor] as? ExecutorCoroutineDispatcher)?.close()
        }
        // and its camera pipeline's thread, which would go on making frames
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.name == "CaptureThread" }.forEach { it.quitSafely() }
    }

    companion object {
        /** The app builds its https client as it starts, before a test's own server: it is to trust the stand-in's certificate already. */
        @BeforeClass @JvmStatic
        fun trustTheStandIn() = SchoolServer().run { start(); stop() }
    }

    /** The custom tab: the school's host and environment, then Apply; or, given a [link] of the school, the link tab: the link, then Verify. */
    fun applySchool(link: String? = null) {
        // Play's update check never answers under Robolectric: its own fake store answers "no update", unless the test set one.
        (screen() as SetupFragment).appUpdateHelper.run { if (appUpdateManager !is FakeAppUpdateManager) appUpdateManager = FakeAppUpdateManager(activity) }
        // With a link, the custom fields are never touched; the click's result is returned, so the
        // method ends there.
        if (link != null) {
            click(R.id.configuration_url)
            view<EditText>(R.id.txtUrl).setText(link)
            return click(R.id.btnVerify)
        }
        click(R.id.configuration_custom)
        // Host and environment come from the school on the server, so Apply points the app at this
        // test's server.
        view<EditText>(R.id.txtHostname).setText(school.host)
        view<EditText>(R.id.txtEnviroment).setText(school.environment)
        click(R.id.btnApply)
    }

    /** The school's SAML page signs [user] in and sends the browser back to the app: past the tutorial, the dashboard (on to the lobby of a class's [link]). Gives the page. */
    fun signInWithSaml(user: User, link: String? = null, atSetup: () -> Unit = {}): Uri {
        // Set before the activity starts, so the school answers with SAML sign-in during setup.
        school.authMode = "saml"
        // A device starts the manifest's content providers with the app (ML Kit's start-up); Robolectric leaves them to the test,
        // and ML Kit's context outlives the test's app in this JVM: it is started once, as its provider would.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start and resume, the way a launcher start
        // would.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idleUntil("setup") { destination() == R.id.setupFragment && !shown(R.id.splashLayout) } // a user acts once the splash is gone
        atSetup()
        applySchool(link)
        var page: Uri? = null
        // The app opens the SAML page as a browser intent; its data Uri carries the challenge the
        // callback must repeat.
        idleUntil("SAML page") { shadowOf(activity).nextStartedActivity?.data?.also { page = it } != null }
        // The callback carries the user's sign-in token together with the challenge taken from the
        // page.
        val callback = Uri.parse("nggli://saml-callback?token=${user.signInToken}&challenge=${page!!.getQueryParameter("challenge")}")
        // newIntent hands the deep link to the running activity, as a browser returning to the app
        // would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, callback))
        if (link != null) return page!! // a class's link goes on to that class's lobby
        // the tutorial shows on the app's first start only
        idleUntil("tutorial") { destination() == R.id.tutorialFragment || destination() == R.id.dashboardFragment }
        if (destination() == R.id.tutorialFragment) click(R.id.skip)
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }
        return page!!
    }

    /** Types a room's name on the dashboard and joins it, once the dashboard has taken the name (its join button joins the name it last drew). */
    fun joinRoomByName(name: String) {
        val dashboard = screen() as DashboardFragment
        view<EditText>(R.id.room_input_edit_text).setText(name)
        idleUntil("the name taken") { dashboard.viewModel.classListState.value?.roomName == name }
        assertTrue(dashboard.binding.joinClassButton.performClick())
    }

    /**
     * Waits up to 60 s of wall time, each round running 100 ms of main looper time and sleeping 50
     * ms. runCatching treats a done that throws, such as a failed cast or a !! on a view not yet
     * there, as not yet done. On timeout the message names what was awaited, the current
     * destination and every text on screen.
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000 // the app's network work runs in wall time: a loaded machine is slow
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what; on ${destination()}: ${texts(activity.window.decorView)}")
    }

    fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id
    /**
     * The nav host's first child fragment is the screen of the current destination; the !! throws
     * if the nav host is missing.
     */
    fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)
    fun click(id: Int) = assertTrue(view<View>(id).performClick())
    /**
     * A view that does not exist counts as not shown instead of throwing.
     */
    fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true
    /**
     * Only a dialog that is still showing is returned; a dismissed latest dialog gives null.
     */
    fun latestDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /** The lobby screen, drawn: its join button shows. */
    fun awaitLobby() = idleUntil("lobby") { destination() == R.id.lobbyFragment && shown(R.id.join_class_button) }

    /**
     * Depth first, so texts come in view-tree order; EditText and Button count as TextView
     * subclasses, and other leaf views add nothing.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each control that [root] shows (a view one taps or types in, and each of [ids]) has a size, lies inside the
     * window (and inside its page, in a pager) and shows a word or a picture that is not a plain shape; a pager's pages out
     * of sight are passed over.
     */
    fun assertControlsShown(screen: String, root: View = activity.window.decorView, ids: List<Int> = emptyList()) {
        // The root's own size is the window, so every box is compared in its coordinates.
        val window = Rect(0, 0, root.width, root.height)
        fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // ViewPager2 holds its pages in an inner RecyclerView, so a page's grandparent is the
        // pager.
        fun isPage(v: View) = v.parent?.parent is ViewPager2
        // Each listed id must be shown whatever kind of view it is, even when nothing else marks
        // it as a control.
        ids.forEach { assertTrue("$screen: ${root.resources.getResourceEntryName(it)} not shown", root.findViewById<View>(it)?.isShown == true) }
        fun check(v: View) {
            if (!v.isShown) return
            val box = box(v)
            // A pager page outside the window is skipped with all its children, since the return
            // comes before the recursion.
            if (isPage(v) && !Rect.intersects(window, box)) return
            if (v.hasOnClickListeners() || v is EditText || v is CompoundButton || v.id in ids) {
                val name = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.toString()
                // The box a control must fit in is its nearest page ancestor's box, else the
                // window.
                val page = generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull(::isPage)?.let(::box) ?: window
                // For example, in a 1080 by 1920 window a button whose box is Rect(0, 1900, 200,
                // 2000) fails, because the window does not contain it.
                assertTrue("$screen: $name at $box in $page", !box.isEmpty && window.contains(box) && page.contains(box) && showsSomething(v))
            }
            // The recursion goes on below controls as well, so a control nested inside another is
            // checked too.
            if (v is ViewGroup) (0 until v.childCount).forEach { check(v.getChildAt(it)) }
        }
        check(root)
    }

    /**
     * A picture is tried first; a TextView needs non-blank text or hint; a group passes when any
     * shown child shows something.
     */
    private fun showsSomething(v: View): Boolean = pictured(v) || when (v) {
        is SurfaceView -> true // a video's surface: it shows the video's frames
        is TextView -> !v.text.isNullOrBlank() || !v.hint.isNullOrBlank()
        is ViewGroup -> (0 until v.childCount).any { v.getChildAt(it).isShown && showsSomething(v.getChildAt(it)) }
        else -> false
    }

    /** [v]'s picture (an image's drawable, else its background; of a selector, the current one) is art with its word, not a plain shape. */
    fun pictured(v: View): Boolean = generateSequence((v as? ImageView)?.drawable ?: v.background) { it.current?.takeIf { c -> c !== it } }
        .lastOrNull().let { it != null && it !is GradientDrawable && it !is ColorDrawable }
}
