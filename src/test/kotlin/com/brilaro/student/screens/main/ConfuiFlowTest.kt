package com.brilaro.student.screens.main

import android.content.Intent
import android.view.View
import com.brilaro.students.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** #20: the class menu's help-centre entry opens the class's help link. */
@RunWith(RobolectricTestRunner::class)
class ConfuiFlowTest : InClassDriver() {

    @Test
    fun theClassMenusHelpCentreOpensTheClassHelpLink() {
        bio.helpCenterURL = "https://help.acme.example/students"
        joinClass()
        click(R.id.more)
        idleUntil("the class menu") { latestDialog() != null }
        assertTrue(latestDialog()!!.findViewById<View>(R.id.helpCenter)!!.performClick())
        idleUntil("the help link opened") {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.action == Intent.ACTION_VIEW && it.dataString == "https://help.acme.example/students" }
        }
    }
}
