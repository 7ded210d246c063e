package app.pages.content

import app.doc.repository.BelraTraRepository

/**
 * Use case holding the repository the shared document content page is built from.
 */
class BelraTraContentPageUseCase(
    val belraTraRepository: BelraTraRepository,
)
