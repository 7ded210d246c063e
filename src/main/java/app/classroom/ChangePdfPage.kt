package app.classroom

import pdf.page.ChangePdfPageUseCase
import pdf.page.changePdfPage

/**
 * Turns the live-shared document to [page]: sends the page change for the document currently
 * loaded; nothing happens while no document is loaded.
 */
suspend fun ChangePdfPageUseCase.changePage(page: Int) {
    // The page number is passed on unchecked, so its range is left to changePdfPage.
    obmeRioSharingRepository.withLast { event -> changePdfPage(event, page) }
}
