/*
 * Bundles the socket, meeting repository and user info that changePdfPage uses to build and send
 * its payload.
 */
package pdf.page

import app.download.ServerConnectionRepository
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository

class PdfSharingContext(
    val baseSocketConnector: ServerConnectionRepository,
    val currentMeetingRepository: CurrentMeetingRepository,
    val userInfoProvider: PlatformInfo
)
