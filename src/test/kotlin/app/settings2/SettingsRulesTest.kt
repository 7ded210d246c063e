/*
 * SettingsViewModel combines two stores that share one prefs file: TipsRepository's enabled flag
 * and ChromakeyConfigRepository's saved config. The test changes one store at a time and waits for
 * the view model's settings value to match, idling the Robolectric main looper so that queued work
 * runs. The chroma-key config is fetched from the school over REST, after the URL is saved and the
 * user logs in, and is then saved locally.
 */
package app.settings2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.GenericLoginUseCase
import app.chromakey.ChromakeyConfigRepository
import app.classroom.SettingsUiState
import app.media.AppContextHolder
import app.network.api.AndroidApiChromakeyUseCase
import app.network.api.RestClient
import app.remote.ChromakeyStorageApi
import app.storage.FlowPrefStoreImpl
import app.tips.TipsRepository
import app.tips.TutorialPage
import com.brilaro.student.viewmodel.SettingsViewModel
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRulesTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val link = server.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val rest = RestClient(context)
    /**
     * Tips and chroma-key settings both read and write through this one store on the settings-test
     * prefs file.
     */
    private val prefs = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)), rest.gson)
    private val tips = TipsRepository(prefs, AppContextHolder(context))
    private val chromakey = ChromakeyConfigRepository(prefs)

    @After
    fun stop() = server.stop()

    /**
     * Tries up to 200 times, about 2 s in all: it runs queued main-looper tasks, returns on a
     * match, and otherwise sleeps 10 ms. The final assertEquals reports the last value seen.
     */
    private fun SettingsViewModel.await(expected: SettingsUiState) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (settings.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, settings.value)
    }

    @Test
    fun tipsAndVirtualBackgroundSettingsFollowTheStoredPrefsAndTheSchoolsConfig() = runBlocking {
        // tips are on by default; without a stored chroma-key config the virtual background is off
        val vm = SettingsViewModel(tips, chromakey)
        vm.await(SettingsUiState(showTips = true, chromaEnabled = false))
        // Tutorial pages for NOTES are present even before login.
        assertTrue(tips.tutorials.getValue(TutorialPage.NOTES).isNotEmpty())

        rest.savedUrl.saveUrl(app.playback2.UrlSettings(link))
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, "", "", null)
        val api = AndroidApiChromakeyUseCase(rest.retrofit.create(ChromakeyStorageApi::class.java), rest.gson)
        // Switched off on the school before the fetch, so the config must report allowUpload false
        // while enabled stays true.
        school.chromakey["allowUpload"] = false
        val config = api.config()
        assertTrue(config.enabled)
        assertFalse(config.allowUpload)
        // modifiedTime carries the school's chromakeyModified value.
        assertEquals(school.chromakeyModified, config.modifiedTime)
        server.addChromakeyFile(school, "beach.png", byteArrayOf(1, 2, 3))
        assertEquals(listOf("beach.png"), api.files().map { it.name })

        // Saving stores the config and its time locally; the view model turns chromaEnabled on
        // from it.
        chromakey.saveConfig(config)
        assertEquals(config.modifiedTime, chromakey.configTime.get())
        vm.await(SettingsUiState(showTips = true, chromaEnabled = true))

        tips.enabled.set(false)
        vm.await(SettingsUiState(showTips = false, chromaEnabled = true))

        // A config with enabled false turns the virtual background off again, while tips stay off.
        chromakey.saveConfig(config.copy(enabled = false))
        vm.await(SettingsUiState(showTips = false, chromaEnabled = false))
    }
}
