/*
 * Read-only extension getters that expose two event fields under other names.
 */
package pdf.page

import app.obmerio.ObmeRioEvent

/** The names changePdfPage reads the shared file's fields by. */
internal val ObmeRioEvent.mediaFileName: String? get() = fileMName

internal val ObmeRioEvent.folderFileId: Int? get() = folFileId
