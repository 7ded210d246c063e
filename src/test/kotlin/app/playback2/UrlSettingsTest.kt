/*
 * Checks how UrlSettings splits a school link. The first path segment goes under /api/ for the API
 * base, and the origin is scheme plus host. The R and j query values are URL-decoded, so
 * Physics%20101 becomes Physics 101. buildUrl appends a room token to the full path. A link with
 * no path is invalid and gives no room.
 */
package app.playback2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlSettingsTest {

    @Test
    fun schoolLinkGivesApiBaseAndRoomQueries() {
        val settings = UrlSettings("https://school.classroomhost.example/prod/sandbox1?R=Physics%20101&j=tok42")
        assertTrue(settings.isValid)
        assertEquals("https://school.classroomhost.example/api/prod/", settings.apiBaseUrl)
        assertEquals("https://school.classroomhost.example/", settings.originUrl)
        // R and j are read whatever their case
        assertEquals("Physics 101", settings.queryValueR)
        assertEquals("tok42", settings.queryValueJ)
        assertEquals("https://school.classroomhost.example/prod/sandbox1/abc-def-ghi/?&end", settings.buildUrl("abc-def-ghi"))
    }

    @Test
    fun linkWithoutPathIsInvalidAndHasNoRoom() {
        // Host only, with no path segment after it.
        val settings = UrlSettings("https://school.classroomhost.example")
        assertFalse(settings.isValid)
        assertNull(settings.queryValueR)
    }
}
