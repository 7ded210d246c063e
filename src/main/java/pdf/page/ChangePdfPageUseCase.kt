/*
 * Holds the sharing repository and the context that changePdfPage reads.
 */
package pdf.page

import app.pdf.repository.ObmeRioSharingRepository

class ChangePdfPageUseCase(
    val obmeRioSharingRepository: ObmeRioSharingRepository,
    val sharingContext: PdfSharingContext
)
