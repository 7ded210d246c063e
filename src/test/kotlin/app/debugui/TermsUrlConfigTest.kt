/*
 * Hands RemoteConfigFetchListener an already successful task with a null result. It then reads
 * terms_url from RemoteConfigHolder and expects the default the listener installed rather than a
 * fetched value.
 */
package app.debugui

import android.app.Application
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The terms screen loads Remote Config's terms_url, whose in-app default the fetch listener installs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsUrlConfigTest {
    @Test
    fun termsUrlFallsBackToTheInAppDefault() {
        RemoteConfigFetchListener().onComplete(Tasks.forResult(null))
        assertEquals(
            "https://terms.example/enduserterms/08292023",
            RemoteConfigHolder.remoteConfig.value.getString("terms_url"),
        )
    }
}
