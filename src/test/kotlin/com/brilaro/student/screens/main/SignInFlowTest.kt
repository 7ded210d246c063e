/*
 * Drives setup and sign-in from MainActivity's launch or from incoming links, with the school's
 * server answering the app. Tests build the activity with Robolectric, wait for navigation
 * destinations with idleUntil and act on views and dialogs as a user would. They then assert both
 * the screen reached and the user records kept on the server. signInAsGuest chains setup, guest
 * name, terms, tutorial and dashboard, while startWith and namesTheGuestAndOpensBiologysLobby
 * cover starts from a link. Other tests supply what the device would provide: the update manager,
 * the SAML and OIDC callbacks, the Google identity result, the install referrer service and the
 * code scanner's result.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.brilaro.student.screens.login.SetupFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app from its launcher, driven as a user would, against the school's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest : AppDriver() {
    /** Setup by the class's invitation link, the guest button, the name dialog, the terms, the tutorial: the dashboard. */
    private fun signInAsGuest(name: String, agree: Boolean = true) {
        // Guest auth mode makes the verified invitation link offer the guest button.
        school.authMode = "guest"
        // The controller goes into the inherited field, so a later test can recreate the activity
        // through it.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idleUntil("setup") { destination() == R.id.setupFragment }

        click(R.id.configuration_url)
        // The invitation link carries the class's joinToken as its j query parameter.
        view<EditText>(R.id.txtUrl).setText("${school.link}?j=${bio.joinToken}")
        click(R.id.btnVerify)
        idleUntil("guest button") { shown(R.id.guestButton) }

        click(R.id.guestButton)
        // The latest dialog is taken as the AlertDialog whose edit_text takes the guest name.
        idleUntil("name dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(name)
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()

        idleUntil("terms") { destination() == R.id.termsFragment }
        // The server must hold exactly one guest user with that name; single fails on none or on
        // several.
        assertEquals(name, school.users.values.single { it.guest }.name)
        // With agree = false the helper stops on the terms screen and leaves the choice to the
        // caller.
        if (!agree) return
        click(R.id.agree)
        idleUntil("tutorial") { destination() == R.id.tutorialFragment }
        // Agreeing stores tnc true on the guest's record.
        assertTrue(school.users.values.single { it.guest }.tnc)

        click(R.id.skip)
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }
    }

    @Test
    fun aGuestSetsUpTheSchoolAcceptsTheTermsAndSeesTheClassesWithTheirSchedules() {
        signInAsGuest("Gus")
        // "Mon" comes from the class's schedule, so the list shows both the class and when it
        // meets.
        idleUntil("class list with its schedule") { texts(activity.window.decorView).let { "Biology 101" in it && "Mon" in it } }
    }

    @Test
    fun theDashboardChangesTheNameAndItsMenuLogsOutBackToSetup() {
        signInAsGuest("Gus")
        val gus = school.users.values.single { it.guest }
        val nameInput = view<EditText>(R.id.user_name_input)
        nameInput.setText("Gus Jr")
        // The name is submitted with the keyboard's Done action; the wait then checks the guest's
        // record on the server.
        nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil("name stored") { gus.name == "Gus Jr" }

        click(R.id.settingsButton)
        // The menu is a DialogFragment tagged "menu" in the current screen's child fragment
        // manager, looked up again on each call.
        val menu = { screen().childFragmentManager.findFragmentByTag("menu") as DialogFragment }
        idleUntil("menu") { menu().dialog!!.findViewById<View>(R.id.logout).isShown }
        // performClick returns true only if the logout item had a click listener.
        assertTrue(menu().dialog!!.findViewById<View>(R.id.logout).performClick())
        idleUntil("setup") { destination() == R.id.setupFragment }
    }

    /** With an update that the store requires, Apply asks for it and goes no further. */
    @Test
    fun aRequiredUpdateIsAskedForBeforeTheSchoolIsSetUp() {
        // The controller is not kept, since this test never recreates or re-intents the activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("setup") { destination() == R.id.setupFragment }
        // Reports an IMMEDIATE update as available and swaps the manager into the setup screen's
        // appUpdateHelper before Apply, so the check uses it.
        val store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        (screen() as SetupFragment).appUpdateHelper.appUpdateManager = store

        applySchool()
        idleUntil("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.update_required)))
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Confirming starts the immediate update flow in the manager set above.
        idleUntil("update flow") { store.isImmediateFlowVisible }
        // No school settings were selected, so the update request stopped setup before the school
        // was applied.
        assertEquals(null, (screen() as SetupFragment).viewModel.selectedUrlSettings.value)
    }

    /** The school's SAML page hands its callback back to the app; the signed-in user joins a class by its name. */
    @Test
    fun aSamlSignInReachesTheDashboardAndAClassJoinedByNameOpensTheLobby() {
        // Added with terms already accepted and made a class member, so no terms screen stands
        // between the SAML sign-in and the class list.
        val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true)
        bio.members += ann.email
        val page = signInWithSaml(ann)
        assertEquals("/api/acme/saml/login", page.path)
        idleUntil("class list") { "Biology 101" in texts(activity.window.decorView) }

        // A pasted link of another school is refused with an error.
        server.addClass(server.addSchool(environment = "other"), "Chemistry").shortToken = "abc-def-ghi"
        // A pasted link for a school in another environment shows the different-environment error,
        // and the app stays on the dashboard.
        joinRoomByName("https://school.classroomhost.example/other/sandbox/abc-def-ghi")
        idleUntil("error") { latestDialog()?.let { activity.getString(R.string.different_environment_url) in texts(it.window!!.decorView) } == true }
        latestDialog()!!.dismiss()
        assertEquals(R.id.dashboardFragment, destination())

        // Typed letter by letter at the cursor, as a keyboard does, the name reads in order.
        val input = view<EditText>(R.id.room_input_edit_text)
        // The field is emptied and focused so the input connection writes at its cursor.
        input.setText("")
        input.requestFocus()
        val keyboard = input.onCreateInputConnection(EditorInfo())!!
        for (letter in "Biology 101") {
            // newCursorPosition 1 leaves the cursor after each committed letter.
            keyboard.commitText(letter.toString(), 1)
            // Idling the main looper after each letter lets the field's listeners run between
            // keystrokes.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Biology 101", input.text.toString())
        joinRoomByName("Biology 101")
        awaitLobby()
    }

    /**
     * Starts MainActivity from a VIEW intent of the link and keeps the controller for later
     * newIntent or recreate calls.
     */
    private fun startWith(link: String) {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        activity = controller.get()
    }

    /** The link's guest-name dialog answered "Gus": the lobby of the link's class. */
    private fun namesTheGuestAndOpensBiologysLobby() {
        idleUntil("name dialog") { latestDialog()?.findViewById<EditText>(R.id.edit_text) != null }
        latestDialog()!!.findViewById<EditText>(R.id.edit_text)!!.setText("Gus")
        latestDialog()!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        awaitLobby()
        // The lobby's back stack entry carries the class name in its room argument.
        assertEquals("Biology 101", activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getString("room"))
    }

    /** A class link opened with nobody signed in asks for a guest name, signs the guest in and opens that class's lobby: the guest joins. */
    @Test
    fun aClassLinkAsksAGuestForANameAndOpensTheLobby() {
        bio.shortToken = "abc-def-ghi"
        bio.seatingStrategy = "FREE"
        // Camera and microphone are granted ahead, so joining from the lobby is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        startWith("${school.link}/sandbox/abc-def-ghi")
        namesTheGuestAndOpensBiologysLobby()
        click(R.id.join_class_button)
        // The server's room for the class must list an online guest named Gus as a participant.
        idleUntil("Gus in the class") { destination() == R.id.conferenceFragment && school.roomFor(bio).participants.values.any { it.user.guest && it.user.name == "Gus" && it.online } }
        controller.pause().stop().destroy() // the class screen's collectors end with it
    }

    /** A link whose room the school doesn't know shows the alert; OK falls back to the start (setup). */
    @Test
    fun aLinkThatDoesNotResolveShowsTheAlertAndFallsBack() {
        // This token matches no class, so the link cannot resolve.
        startWith("${school.link}/sandbox/zzz-zzz-zzz")
        idleUntil("alert") { latestDialog() != null }
        assertTrue(activity.getString(R.string.failed_to_load_link) in texts(latestDialog()!!.window!!.decorView))
        // The alert's positive button falls back to setup.
        latestDialog()!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        idleUntil("setup") { destination() == R.id.setupFragment }
    }

    /** Cancel on a class link's guest-name dialog still leaves the splash for the start the app chooses: the setup, with the link's school. */
    @Test
    fun cancellingTheGuestNameOfAClassLinkGoesOnToTheSetup() {
        bio.shortToken = "abc-def-ghi"
        startWith("${school.link}/sandbox/abc-def-ghi")
        idleUntil("name dialog") { latestDialog()?.findViewById<EditText>(R.id.edit_text) != null }
        latestDialog()!!.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        idleUntil("setup with the link's school") {
            // Setup shows with the link's school host already filled in, and the splash is no
            // longer shown.
            destination() == R.id.setupFragment && !shown(R.id.splashLayout) && view<EditText>(R.id.txtHostname).text.toString() == school.host
        }
    }

    /** With a school set up, a link for another school asks to change it first; RedirectActivity hands links on. */
    @Test
    fun aLinkForAnotherSchoolAsksFirstAndRedirectActivityHandsLinksOn() {
        // A class of another school, in a different environment, takes the link's token.
        server.addClass(server.addSchool(environment = "other"), "Chemistry").shortToken = "abc-def-ghi"
        val other = "https://school.classroomhost.example/other/sandbox/abc-def-ghi"
        // RedirectActivity is built from the other school's link; the intent it starts is read
        // below and later handed to MainActivity.
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(other))).setup().get()
        // Must be MainActivity with the same link as its data.
        val handed = shadowOf(redirect).nextStartedActivity
        assertEquals(MainActivity::class.java.name, handed.component?.className)
        assertEquals(other, handed.dataString)

        school.authMode = "guest"
        // A local controller, separate from the inherited field, kept for the newIntent call
        // below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idleUntil("setup") { destination() == R.id.setupFragment }
        applySchool()
        // set up by host and environment: no join token for a guest to sign in with, so no Guest button
        idleUntil("school set up") { (screen() as SetupFragment).viewModel.selectedUrlSettings.value != null }
        assertFalse(shown(R.id.guestButton))

        // Delivers the handed-on intent to the running activity; with a school already set up, the
        // app asks to change it.
        controller.newIntent(handed)
        idleUntil("change school") { latestDialog()?.let { activity.getString(R.string.change_sandbox_message) in texts(it.window!!.decorView) } == true }
    }

    /** The OpenID Connect page's callback: a code the provider refuses shows the error; the user's code signs in. */
    @Test
    fun anOidcCallbackSignsInAndARefusedCodeShowsTheError() {
        school.authMode = "oidc"
        // Gives the app a well-known URL, a prompt mode and a client id; the authorize page it
        // opens must carry that client_id.
        school.oidc = stubs.server.json("wellKnownUrl" to "https://${school.host}/api/acme/oidc/.well-known/openid-configuration", "promptMode" to "login", "clientId" to "acme-app")
        val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idleUntil("setup") { destination() == R.id.setupFragment }
        applySchool()
        var page: Uri? = null
        // Captures the sign-in page's URI from the next started activity while waiting.
        idleUntil("sign-in page") { shadowOf(activity).nextStartedActivity?.data?.also { page = it } != null }
        assertEquals("/api/acme/oidc/authorize", page!!.path)
        assertEquals("acme-app", page!!.getQueryParameter("client_id"))

        // A callback with a code the server does not accept shows an error, and the app stays on
        // setup.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("nggli://oidc-callback?code=not-a-code")))
        idleUntil("error") { latestDialog() != null }
        latestDialog()!!.dismiss()
        assertEquals(R.id.setupFragment, destination())

        // The user's signInToken is accepted as the code. Because tnc is already true, only the
        // tutorial comes before the dashboard.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("nggli://oidc-callback?code=${ann.signInToken}")))
        idleUntil("tutorial") { destination() == R.id.tutorialFragment }
        click(R.id.skip)
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }

        // A class invitation link while signed in asks whether to change the user; keeping Ann opens its lobby.
        bio.shortToken = "abc-def-ghi"
        // While signed in, the class link asks whether to change the user.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${school.link}/sandbox/abc-def-ghi")))
        idleUntil("change user") { latestDialog()?.let { activity.getString(R.string.change_user_message) in texts(it.window!!.decorView) } == true }
        // The negative button keeps the current user and opens the class's lobby.
        latestDialog()!!.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        awaitLobby()
    }

    /** The tutorial shows again when the activity is made anew on it, as a turn of the device does. */
    @Test
    fun theTutorialShowsAgainWhenTheActivityIsRecreatedOnIt() {
        signInAsGuest("Gus", agree = false)
        click(R.id.agree)
        idleUntil("tutorial") { destination() == R.id.tutorialFragment && shown(R.id.skip) }
        // Recreates the activity while it is on the tutorial; it must come back to the tutorial
        // rather than move on.
        activity = controller.recreate().get()
        idleUntil("tutorial again") { destination() == R.id.tutorialFragment && shown(R.id.skip) }
        click(R.id.skip)
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }
    }

    /** Declining the terms signs the guest out, back to the setup. */
    @Test
    fun decliningTheTermsGoesBackToSetup() {
        signInAsGuest("Gus", agree = false)
        click(R.id.notAgree)
        idleUntil("setup") { destination() == R.id.setupFragment }
        // The only user on the server, the guest, keeps tnc false after declining.
        assertEquals(false, school.users.values.single().tnc)
    }

    /** A school that signs in with Google: One Tap's account chooser (the identity stand-in) answers with Ann's account. */
    @Test
    fun aGoogleOneTapSignInReachesTheDashboard() {
        school.authMode = "google"
        val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("setup") { destination() == R.id.setupFragment }
        applySchool()
        var chooser: org.robolectric.shadows.ShadowActivity.IntentSenderRequest? = null
        // The account chooser is launched as an IntentSender request, and the request is captured
        // while waiting.
        idleUntil("account chooser") { shadowOf(activity).lastIntentSenderRequest?.also { chooser = it } != null }

        val account = com.google.android.gms.auth.api.identity.Identity.chosenAccount(ann.signInToken)
        // Delivers RESULT_OK with the account Intent under the chooser's requestCode, as the
        // chooser's answer to the activity's result registry.
        activity.activityResultRegistry.dispatchResult(chooser!!.requestCode, android.app.Activity.RESULT_OK, account)
        idleUntil("tutorial") { destination() == R.id.tutorialFragment }
        click(R.id.skip)
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }
    }

    /** Installed from a class link, the first start reads Play's install referrer and opens that class (a guest names himself first). */
    @Test
    fun theInstallReferrerLinkOpensItsClassOnTheFirstStart() {
        bio.shortToken = "abc-def-ghi"
        // The store on this device: Play's referrer service, answering the link the app was installed from.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Installs the store package with its referrer service and binding intent filter, so the
        // app's install referrer client finds and binds the service.
        val store = android.content.ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(android.content.pm.PackageInfo().apply { packageName = store.packageName; @Suppress("DEPRECATION") versionCode = 80837300 })
        pm.addOrUpdateService(android.content.pm.ServiceInfo().apply { packageName = store.packageName; name = store.className })
        pm.addIntentFilterForService(store, android.content.IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // The bound stub's c method answers with a Bundle whose install_referrer is the class
        // link.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : com.google.android.finsky.externalreferrer.IGetInstallReferrerService.Stub() {
            override fun c(request: android.os.Bundle) = android.os.Bundle().apply { putString("install_referrer", "${school.link}/sandbox/abc-def-ghi") }
        })

        // Started plainly, without a link, so the class can come only from the referrer.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        namesTheGuestAndOpensBiologysLobby()
    }

    /** The QR button: the scan (the code scanner's stand-in) reads the class's invitation link, verified as a typed one is. */
    @Test
    fun aScannedInvitationLinkIsVerifiedAndOffersTheGuestSignIn() {
        school.authMode = "guest"
        val link = "${school.link}?j=${bio.joinToken}"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("setup") { destination() == R.id.setupFragment }
        // Queues the invitation link as the next scan result before the QR button is tapped.
        com.google.mlkit.vision.codescanner.GmsBarcodeScanning.setNextScan(link)
        click(R.id.qrButton)
        idleUntil("guest button") { shown(R.id.guestButton) }
        // The scanned link fills the URL field exactly, as if typed.
        assertEquals(link, view<EditText>(R.id.txtUrl).text.toString())
    }
}
