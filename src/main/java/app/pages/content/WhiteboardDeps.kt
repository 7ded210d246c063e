package app.pages.content

import app.whiteboard2.WhiteboardRepository

/**
 * Use case holding the repository the whiteboard content page is built from.
 */
class WhiteboardContentPageUseCase(
    val whiteboardRepository: WhiteboardRepository,
)
