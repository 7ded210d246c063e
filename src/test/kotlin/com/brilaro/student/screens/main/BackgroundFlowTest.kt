/*
 * Drives the lobby's background picker through the app's screens. The tests sign a member in, open
 * the picker, tap tiles in its RecyclerView and wait until the picker's view model reports the
 * expected VirtualBackground. The first test picks blur, a colour and the school's image, joins
 * the class and checks that the same controller still holds that mode. The second starts the
 * gallery request, recreates the activity and delivers the result through the new activity's
 * result registry. Helpers tap an item chosen by a predicate and recognise image backgrounds by
 * their file bytes.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.background2.BackgroundItem
import app.background2.BackgroundSelectFragment
import app.background3.VirtualBackground
import com.brilaro.students.R
import java.io.ByteArrayInputStream
import java.io.File
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The virtual background picked in the lobby (blur, a colour, a school image from the stand-in), kept on joining. */
@RunWith(RobolectricTestRunner::class)
class BackgroundFlowTest : AppDriver() {
    /**
     * The member accepts the terms and is added to the class, so the sign-in and join below can
     * reach the lobby.
     */
    private val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true).also { bio.members += it.email }
    /**
     * The chromakey file holds the bytes 0 to 63 in order, so the picker's local copy can be
     * recognised by its content alone.
     */
    private val beach = server.addChromakeyFile(school, "beach.png", ByteArray(64) { it.toByte() })

    private fun picker() = activity.supportFragmentManager.findFragmentByTag("background") as BackgroundSelectFragment
    private fun recycler() = picker().requireView().findViewById<RecyclerView>(R.id.recycler)
    @Suppress("UNCHECKED_CAST")
    private fun items() = (recycler().adapter as ListDelegationAdapter<List<BackgroundItem>>).items!!
    private fun tap(which: (BackgroundItem) -> Boolean) {
        val i = items().indexOfFirst(which)
        // The item is scrolled into view and the test waits until its holder is laid out, because
        // performClick needs a bound view.
        recycler().scrollToPosition(i)
        idleUntil("item $i drawn") { recycler().findViewHolderForAdapterPosition(i) != null }
        assertTrue(recycler().findViewHolderForAdapterPosition(i)!!.itemView.performClick())
        Thread.sleep(600) // the tiles let one tap through each half second
    }
    /**
     * An image background matches only when the file at its path holds exactly these bytes, so a
     * copy made by the app still counts.
     */
    private fun isImageOf(bytes: ByteArray, v: VirtualBackground?) = v is VirtualBackground.ImageFile && File(v.path).readBytes().contentEquals(bytes)
    private fun isSchoolImage(v: VirtualBackground?) = isImageOf(beach.bytes, v)
    /**
     * Every wait below reads the current mode of the picker's background replacer use case.
     */
    private fun current() = picker().viewModel.backgroundImageReplacerUseCase.currentMode

    @Test
    fun aStudentPicksBlurAColourAndASchoolImageWhichTheClassKeeps() {
        // Camera and audio are granted up front, before the lobby opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()

        click(R.id.backgroundButton)
        idleUntil("the school's image listed") { items().any { it is BackgroundItem.FileItem && isSchoolImage(it.item) } }

        tap { it is BackgroundItem.BlurItem }
        idleUntil("blur") { current() == VirtualBackground.Blur }
        tap { it is BackgroundItem.ColorItem }
        idleUntil("colour dialog") { latestDialog() != null }
        // The positive button of the colour dialog applies a colour, after which the mode must be
        // Color.
        latestDialog()!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        idleUntil("colour") { current() is VirtualBackground.Color }
        tap { it is BackgroundItem.FileItem && isSchoolImage(it.item) }
        idleUntil("school image") { isSchoolImage(current()) }
        // The controller and its mode are taken in the lobby, so the check after joining reads the
        // same object.
        val controller = picker().viewModel.backgroundImageReplacerUseCase
        val picked = current()

        assertTrue(picker().requireView().findViewById<android.view.View>(R.id.close).performClick()) // the picker's, over the lobby (whose tip has a close of its own)
        idleUntil("picker closed") { activity.supportFragmentManager.findFragmentByTag("background") == null }
        click(R.id.join_class_button)
        // The join counts only when the server sees the member online and the app shows the tables
        // screen.
        idleUntil("in the class") { school.roomFor(bio).participants[ann.email]?.online == true && destination() == R.id.tablesFragment }
        // The mode picked in the lobby must still be the controller's mode after joining.
        assertEquals(picked, controller.currentMode)
    }

    /** An own photo picked while the activity was made anew (a turn of the device) still becomes the background. */
    @Test
    fun aPhotoPickedAcrossARecreatedActivityBecomesTheBackground() {
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()
        click(R.id.backgroundButton)
        idleUntil("the picker's add item") { items().any { it is BackgroundItem.AddItem } }

        tap { it is BackgroundItem.AddItem }
        // The add tile must start a GET_CONTENT request, as PickImageContract.createIntent builds;
        // its request code is used to deliver the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The activity is recreated before the result comes, so the result must reach the contract
        // registered by the new activity.
        activity = controller.recreate().get()
        val photo = Uri.parse("content://media/external/images/media/7")
        val bytes = ByteArray(32) { (it * 3).toByte() }
        // The new activity's content resolver serves these bytes for the uri, which
        // PickImageContract copies into backgrounds under filesDir.
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        // A result with data set takes the gallery branch of parseResult, and dispatching by
        // request code takes the place of the system picker returning.
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(photo))
        idleUntil("the photo is the background") { isImageOf(bytes, current()) }
    }
}
