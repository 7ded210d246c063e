/*
 * Broadcasts a page change for a shared file by building one JSON object from the room id, the
 * sender's user name, the shared item's fields and the new page index, then emitting it over the
 * socket to that room.
 */
package pdf.page

import app.obmerio.ObmeRioEvent
import app.obmerio.ObjectShareType
import json.buildJsonObject

suspend fun ChangePdfPageUseCase.changePdfPage(
    obmeRio: ObmeRioEvent,
    pageIndex: Int
) {
    val currentMeetingRepository = sharingContext.currentMeetingRepository
    val socket = sharingContext.baseSocketConnector
    val info = sharingContext.userInfoProvider

    // Read once, so the payload's roomId and the emit target are the same room.
    val currentRoomId = currentMeetingRepository.roomId()
    val data = buildJsonObject {
        put("notificationType", ObjectShareType.SHARE_MODE.value)
        put("roomId", currentRoomId)
        put("senderUserName", info.userName())
        put("active", obmeRio.isActive)
        put("fileMName", obmeRio.mediaFileName)
        put("fileName", obmeRio.fileName)
        put("folFileId", obmeRio.folderFileId)
        put("fileLocation", obmeRio.fileLocation)
        put("page", pageIndex)
        put("isInPlaybackMode", false)
        put("isMedia", obmeRio.isMedia)
        put("selfPaced", obmeRio.selfPaced)
    }

    socket.emit(currentRoomId, data)
}
