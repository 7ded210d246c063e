package pdf.page

import app.obmerio.ObmeRioEvent

/**
 * What ObmeRioSharingRepository.withLast runs with the loaded document's event, such as a page change.
 */
typealias ChangePdfPageCoroutine = suspend (ObmeRioEvent) -> Unit
