/*
 * Drives the student app from sign-in into a class's playback room, where recordings are watched
 * together, and into its self-paced modules. The helpers lobby, openOwnRoom and joinRoom grant
 * permissions, sign in, reach the lobby and enter a room, and then return the server's Room so the
 * tests can poll its notifications, participants, visibility, invite token and ended flag. The
 * tests cover the room's layout and menu, entry by deep link, the copied invite link used by a
 * second user, the host playing and configuring a recording, and a guest following the host into
 * module clips and tasks before leaving. Overlays are found by fragment tag and their lists are
 * re-read on every poll.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Checkable
import androidx.appcompat.app.AlertDialog
import androidx.media3.ui.PlayerView
import com.brilaro.student.screens.playback.PlaybackInfoDialog
import playback.PlaybackModule
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.screens.playback.PlaybackFragment
import com.brilaro.student.screens.playback.PlaybackScreenSlidePagerAdapter
import app.screen.UiState
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Room
import stubs.server.User
import stubs.server.json

/** A class's playback room (recordings watched together) and its self-paced modules, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaybackFlowTest : AppDriver() {
    /**
     * ann is created with tnc set and added to bio's members, so she can join Biology 101 by name;
     * bob is created without either.
     */
    private val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true).also { bio.members += it.email }
    private val bob = server.addUser(school, "bob@acme.example", "Bob")
    /**
     * The recording starts with only an mp4 URL; tests that set hls then expect the player to load
     * the hls URL.
     */
    private val cells = server.addRecording(school, bio, "Cells", "https://${school.host}/api/acme/files/cells.mp4", "Professor Plum")

    /** Ann's lobby of Biology 101: joined by name from the dashboard, or opened by the class's [link] that set up the school. */
    private fun lobby(link: String? = null) {
        // Granting camera and microphone access up front keeps the flow from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann, link)
        // With a link, signing in already leads to the class, so joining by name is only needed
        // without one.
        if (link == null) joinRoomByName("Biology 101")
        awaitLobby()
    }

    /** Ann opens her own playback room of Biology 101 from the lobby's playback tab: she hosts it. */
    private fun openOwnRoom(link: String? = null): Room {
        lobby(link)
        // Selects the lobby's playback tab, then joins.
        click(R.id.playback_room)
        click(R.id.join_class_button)
        idleUntil("playback room") { destination() == R.id.playbackFragment && shown(R.id.screens_view_pager) }
        // Finds the room on the server as the single playback room owned by ann; single throws if
        // there are none or several.
        return school.rooms.values.single { it.playback && it.owner == ann }
    }

    /** Ann joins a public playback room of Biology 101 from its lobby's list; the owner hosts it. */
    private fun joinRoom(owner: User): Room {
        // The room is created as public before sign-in so that it appears in the lobby's
        // public-rooms list.
        val room = server.addPlaybackRoom(school, bio, owner, public = true)
        lobby()
        idleUntil("public rooms link") { shown(R.id.publicRooms) }
        click(R.id.publicRooms)
        // A lambda rather than a value, so each poll reads the overlay's current RecyclerView.
        val list = { rows("public-rooms") }
        idleUntil("the room listed") { list().childCount > 0 }
        // The first row is the room created above, since it is the only public one.
        assertTrue(list().getChildAt(0).findViewById<View>(R.id.join).performClick())
        idleUntil("playback room") { destination() == R.id.playbackFragment && shown(R.id.screens_view_pager) }
        return room
    }

    /**
     * Null until an overlay with that tag is added; rows asserts it exists and throws otherwise.
     */
    private fun overlay(tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)
    private fun rows(tag: String) = overlay(tag)!!.requireView().findViewById<RecyclerView>(R.id.recycler)
    /**
     * Casts whatever screen is current, so it is only valid once the playback destination is
     * shown.
     */
    private fun playback() = screen() as PlaybackFragment

    /** Picks the row titled [title] in the options list (recordings or speeds). */
    private fun pick(title: String) {
        // Waits until some laid-out row of the options list contains the title, then clicks the
        // first such row; a partial match such as "1.5x" inside a longer title also counts.
        idleUntil("$title listed") { (0 until rows("options").childCount).any { title in texts(rows("options").getChildAt(it)) } }
        val list = rows("options")
        assertTrue((0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }.performClick())
    }

    /** The host's player state as the room last got it (PLAY_RECORDING's videoState). */
    private fun videoState(room: Room) = room.notifications["PLAY_RECORDING"]?.get("videoState") as? Map<*, *>

    /** In the 320x470 dp window the room's player takes the free space, its controls and menu rows show inside it; Class info opens. */
    @Test
    fun theRoomAndItsMenuShowTheirControlsInsideTheWindow() {
        openOwnRoom()
        idleUntil("the controls bound") { view<TextView>(R.id.recording).text.isNotBlank() }
        val root = activity.window.decorView
        assertControlsShown("the playback room", root, listOf(R.id.chat_button, R.id.qa_button, R.id.notes_button, R.id.materials_button, R.id.link_button,
            R.id.more, R.id.play, R.id.speed, R.id.recording, R.id.maximize, R.id.prev, R.id.slidesLabel, R.id.next,
            R.id.microphone_state_toggle, R.id.camera_state_toggle, R.id.microphone_state, R.id.camera_state))
        val pager = view<View>(R.id.screens_view_pager)
        // The pager must cover more than half of the window's area; for example, a 320x470 window
        // gives 150400, half is 75200, and a 320x300 pager (96000) passes.
        assertTrue("the player's pages ${pager.width}x${pager.height}", pager.width * pager.height > root.width * root.height / 2)
        click(R.id.more)
        // A decor view with non-zero height shows the menu has been laid out, so the visibility
        // checks run on measured views.
        idleUntil("the menu laid out") { (latestDialog()?.window?.decorView?.height ?: 0) > 0 }
        assertControlsShown("the playback menu", latestDialog()!!.window!!.decorView, listOf(R.id.classInfo, R.id.end_class, R.id.helpCenter, R.id.leave_class, R.id.settings))
        // Class info closes the menu and shows the class's information.
        assertTrue(latestDialog()!!.findViewById<View>(R.id.classInfo)!!.performClick())
        val info = { (overlay("class-info") as? DialogFragment)?.view?.findViewById<TextView>(R.id.className)?.text?.toString() }
        idleUntil("the class information") { info() == "Biology 101" }
    }

    /** A playback room's link opens the lobby on its playback tab, and Join opens that playback room. */
    @Test
    fun aPlaybackRoomsLinkOpensTheLobbyOnThePlaybackTabAndJoinOpensTheRoom() {
        // The room is owned by bob and is not public, so it can only be reached through its link.
        val room = server.addPlaybackRoom(school, bio, bob)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        // The deep link is delivered to the running activity through newIntent, built from the
        // school link and the room's invitation token.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${school.link}/sandbox/${room.invitationShortToken}")))
        // Because a user is already signed in, the link asks about changing user; the negative
        // button keeps the current one.
        idleUntil("change user") { latestDialog()?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isShown == true }
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // keeps Ann
        awaitLobby()
        // The lobby opened from a playback room's link starts with the playback tab checked.
        idleUntil("the playback tab") { (view<View>(R.id.playback_room) as Checkable).isChecked }
        click(R.id.join_class_button)
        idleUntil("the playback room") { destination() == R.id.playbackFragment && shown(R.id.screens_view_pager) }
        // The server marks ann online in the room's participants.
        assertTrue(room.participants[ann.email]?.online == true)
    }

    /** Ann, of a school set up by its class's link, copies her playback room's invite link; Bob, a classmate who opens it, reaches that room. */
    @Test
    fun aClassmateOpeningACopiedInviteLinkReachesThatRoom() {
        // Signing in with a link that carries bio's short token sets up the school, so lobby skips
        // joining by name.
        val room = openOwnRoom("${school.link}/sandbox/${bio.shortToken}")
        idleUntil("the link button") { view<View>(R.id.link_button).isEnabled }
        click(R.id.link_button)
        val info = { playback().childFragmentManager.findFragmentByTag("info") as PlaybackInfoDialog }
        idleUntil("the invite dialog") { info().dialog?.isShowing == true }
        assertTrue(info().requireDialog().findViewById<View>(R.id.copyLink).performClick())
        // The clipboard is read immediately after the copy tap, which must already have put the
        // link there.
        val link = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        info().dismiss()
        // Ann leaves the room and signs out; Bob signs in on the app and opens the link
        click(R.id.more)
        assertTrue(latestDialog()!!.findViewById<View>(R.id.leave_class)!!.performClick())
        // Confirms leaving; the tutorial then shows and is skipped before the dashboard is
        // reached.
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("the tutorial") { destination() == R.id.tutorialFragment }
        click(R.id.skip)
        idleUntil("the dashboard") { destination() == R.id.dashboardFragment }
        click(R.id.settingsButton)
        // The logout item lives in the dialog tagged "menu" on the current screen's child fragment
        // manager; this is null until that dialog exists.
        val logout = { screen().childFragmentManager.findFragmentByTag("menu")?.let { (it as DialogFragment).dialog?.findViewById<View>(R.id.logout) } }
        idleUntil("the menu") { logout()?.isShown == true }
        assertTrue(logout()!!.performClick())
        idleUntil("setup") { destination() == R.id.setupFragment }
        // Tears the activity down completely so that bob's sign-in starts a fresh one.
        controller.pause().stop().destroy()
        signInWithSaml(bob)
        // The copied link is opened as a VIEW intent, and the same change-user prompt is answered
        // by keeping bob.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idleUntil("change user") { latestDialog()?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isShown == true }
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // keeps Bob
        awaitLobby()
        click(R.id.join_class_button)
        // Success is judged on the server: bob appears online in the room ann created.
        idleUntil("Bob in Ann's room") { destination() == R.id.playbackFragment && room.participants[bob.email]?.online == true }
    }

    @Test
    fun theHostPlaysARecordingSharesTheInviteLinkAndEndsTheRoom() {
        // Set before the room opens, so the player is expected to load the hls URL rather than the
        // mp4.
        cells.hls = "https://${school.host}/api/acme/files/cells.m3u8"
        val room = openOwnRoom()
        val controls = playback().binding.playbackControls.binding
        // the class's recordings (lecture-playback/history), picked from the controls' recording button; the player gets it (lecture-playback)
        idleUntil("the recordings button bound") { controls.recording.hasOnClickListeners() }
        // The click listener is attached only once the controls are bound, which is why the wait
        // above checks for it.
        assertTrue(controls.recording.performClick())
        pick("Cells")
        val player = { activity.findViewById<PlayerView>(R.id.exo_player_view)?.player }
        // A missing media item gives the string "null", so the condition stays false until the
        // recording loads.
        idleUntil("the recording in the player") { player()?.currentMediaItem?.localConfiguration?.uri.toString() == cells.hls }
        // play: the host's player state goes to the room each second (PLAY_RECORDING), with the recording
        click(R.id.play)
        assertTrue(player()!!.playWhenReady)
        idleUntil("PLAY_RECORDING at the room") { videoState(room) != null }
        // The notification's info carries the picked recording's id.
        assertEquals(cells.id, ((room.notifications["PLAY_RECORDING"]!!["info"] as Map<*, *>)["recordingId"] as Number).toInt())
        // speed, picked from the options list: the room gets the new rate; pause stops the player
        assertTrue(controls.speed.performClick())
        pick("1.5x")
        // The rate is read as a Number and compared as a float, so 1.5 from the server matches the
        // 1.5x row.
        idleUntil("1.5x at the room") { (videoState(room)?.get("playbackRate") as? Number)?.toFloat() == 1.5f }
        click(R.id.pause)
        // Pausing leaves playWhenReady false.
        assertTrue(!player()!!.playWhenReady)

        // the invite link (invitation/playback): copied, the room made invite-only and public, the link reset
        idleUntil("the link button") { view<View>(R.id.link_button).isEnabled }
        click(R.id.link_button)
        val info = { playback().childFragmentManager.findFragmentByTag("info") as PlaybackInfoDialog }
        idleUntil("the invite dialog") { info().dialog?.isShowing == true }
        val dialogView = { id: Int -> info().requireDialog().findViewById<View>(id) }
        val clipboard = { activity.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() }
        // The token is captured before any change so the reset can later be detected as a
        // different value.
        val token = room.invitationShortToken
        assertTrue(dialogView(R.id.copyLink).performClick())
        assertTrue("${clipboard()} has $token", clipboard()!!.contains(token))
        assertTrue(dialogView(R.id.inviteOnly).performClick())
        // Invite-only sets the room's visibility to "private", and public sets it back to
        // "public".
        idleUntil("invite-only at the room") { room.visibility == "private" }
        assertTrue(dialogView(R.id.publicRoom).performClick())
        idleUntil("public at the room") { room.visibility == "public" }
        assertTrue(dialogView(R.id.resetLink).performClick())
        idleUntil("a new link at the room") { room.invitationShortToken != token }
        // Copy is tapped on every poll until the clipboard holds the new token, so the test passes
        // once the dialog offers the reset link.
        idleUntil("the new link copied") { dialogView(R.id.copyLink).performClick() && clipboard()!!.contains(room.invitationShortToken) }
        info().dismiss()

        // the host ends the room from the more menu: everyone is sent out
        click(R.id.more)
        assertTrue(latestDialog()!!.findViewById<View>(R.id.end_class)!!.performClick())
        // Confirms ending; the server's ended flag is checked first, then the app leaving the
        // playback screen.
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("the room ended") { room.ended }
        idleUntil("out of the room") { destination() != R.id.playbackFragment }
    }

    @Test
    fun aGuestFollowsTheHostsRecordingOpensAModuleClipAndAYouTubeTaskAndLeaves() {
        cells.hls = "https://${school.host}/api/acme/files/cells.m3u8"
        // The module holds a clip with a relative fileUrl (folFileId 501) and a YouTube task with
        // a full URL (folFileId 502).
        server.addAssignment(bio, "Genetics", json("folFileId" to 501, "fileId" to 1, "fileType" to "CLIP", "fileUrl" to "/files/dna.mp4",
            "title" to "DNA", "dateCreated" to "2025-12-01T10:00:00.000Z", "duration" to 60),
            json("folFileId" to 502, "fileId" to 2, "fileType" to "YOUTUBE", "fileUrl" to "https://www.youtube.com/watch?v=dQw4w9WgXcQ",
                "title" to "Helix", "dateCreated" to "2025-12-01T10:00:00.000Z", "duration" to 90))
        bio.helpCenterURL = "https://help.acme.example/students"
        val room = joinRoom(owner = bob)
        // a guest: no invite link, no ending the room
        idleUntil("the room's host known") { playback().playbackViewModel.canEndClass.value == false }
        assertTrue(!view<View>(R.id.link_button).isEnabled)
        // the host (Bob) plays a recording: the guest's player follows it
        server.classSocket.notifyRoom(room, json("notificationType" to "PLAY_RECORDING", "roomId" to room.roomId, "senderUserName" to bob.email,
            "info" to json("recordingId" to cells.id), "videoState" to json("position" to 12.0, "paused" to false, "playbackRate" to 1.0, "volume" to 1.0, "muted" to false)))
        val player = { activity.findViewById<PlayerView>(R.id.exo_player_view)?.player }
        idleUntil("the host's recording playing") { player()?.currentMediaItem?.localConfiguration?.uri.toString() == cells.hls && player()!!.playWhenReady }

        // the materials button: the class's self-paced modules (self-paced/assignment, folders/assignment-content); a clip opened
        click(R.id.materials_button)
        idleUntil("the module listed") { overlay("modules")?.view?.let { "Genetics" in texts(it) && "DNA" in texts(it) } == true }
        val modules = overlay("modules")!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The first row is the Genetics module; child 0 of its progressHolder is its first item,
        // the clip.
        assertTrue(modules.getChildAt(0).findViewById<ViewGroup>(R.id.progressHolder).getChildAt(0).performClick())
        // Opening the clip sets directClassToScreen on the server's room.
        idleUntil("the clip on the room's screen") { room.directClassToScreen != null }
        val module = playback().playbackModulesRepository.currentModule.value as PlaybackModule.ClipModule
        // The relative fileUrl "/files/dna.mp4" is expected to become an absolute link on the
        // school's host, under a different api path than the recordings use.
        assertEquals("https://${school.host}/api/acme-mm/files/dna.mp4", module.link)
        // the clip is a page of the room's pager, turned to, and its player gets the clip
        val pager = playback().binding.viewPager
        // The ViewPager2's first child is its internal RecyclerView, and the view holder at the
        // current item is the shown page; it is null until bound.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }
        // The adapter's item at the current position must be a clip page, meaning the pager was
        // turned to it.
        idleUntil("the clip page shown") { (pager.adapter as PlaybackScreenSlidePagerAdapter).items.getOrNull(pager.currentItem) is UiState.UiPlaybackModuleClip }
        idleUntil("the clip in its player") {
            page()?.findViewById<PlayerView>(R.id.exo_player_view)?.player?.currentMediaItem?.localConfiguration?.uri.toString() == module.link
        }

        // a YouTube task of the module: its page (the YouTube module holding its link) is turned to
        Thread.sleep(600) // the materials button takes one tap in 500 ms (wall time)
        click(R.id.materials_button)
        idleUntil("the YouTube task listed") { overlay("modules")?.view?.let { "Helix" in texts(it) } == true }
        val rows = overlay("modules")!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Child 1 of the module's progressHolder is its second item, the YouTube task.
        assertTrue(rows.getChildAt(0).findViewById<ViewGroup>(R.id.progressHolder).getChildAt(1).performClick())
        idleUntil("the YouTube page shown") {
            ((pager.adapter as PlaybackScreenSlidePagerAdapter).items.getOrNull(pager.currentItem) as? UiState.UiPlaybackModuleYoutube)
                ?.data?.url == "https://www.youtube.com/watch?v=dQw4w9WgXcQ" && page()?.findViewById<View>(R.id.youtube_view) != null
        }

        // the more menu's help centre opens the class's help link; then leave from the more menu
        click(R.id.more)
        assertTrue(latestDialog()!!.findViewById<View>(R.id.helpCenter)!!.performClick())
        idleUntil("the help link opened") {
            // nextStartedActivity returns and removes one started intent per call and null when
            // none are left, which ends the sequence; any VIEW intent for the help URL passes.
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.dataString == bio.helpCenterURL }
        }
        Thread.sleep(600) // the more button takes one tap in 500 ms (wall time)
        click(R.id.more)
        assertTrue(latestDialog()!!.findViewById<View>(R.id.leave_class)!!.performClick())
        latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("out of the room") { destination() != R.id.playbackFragment }
        // A guest leaving does not end the room.
        assertTrue(!room.ended)
    }
}
