package com.brilaro.student.screens.main

import android.os.Looper
import androidx.navigation.findNavController
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts from its launcher activity: with no school set up, it opens the school setup. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun aFirstStartOpensTheSchoolSetup() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.id.setupFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
