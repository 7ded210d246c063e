/*
 * Fetches meeting material as strings through ChromakeyApi, always keyed by the current session's
 * meeting id and the fixed source "student".
 */
package app.doc.repository

import app.network.api.ChromakeyApi
import session.connect.CurrentMeetingRepository

class MeetingMaterialRepository(
    private val apiClassUseCase: ChromakeyApi,
    private val userSession: CurrentMeetingRepository
) {

    /**
     * Any thrown failure or null result becomes an empty string, so callers cannot tell an error
     * from empty content.
     */
    suspend fun loadClass(): String = runCatching {
        apiClassUseCase.deleteFile(
            meetingId = userSession.getMeetingId(),
            source = "student"
        )
    }.getOrNull() ?: ""

    /**
     * The session's meeting id is sent as classId and this argument as chunkIndex; failures also
     * yield an empty string.
     */
    suspend fun loadTable(classId: Int): String = runCatching {
        apiClassUseCase.uploadChunk(
            classId = userSession.getMeetingId(),
            materialId = "student",
            chunkIndex = classId
        )
    }.getOrNull() ?: ""
}
