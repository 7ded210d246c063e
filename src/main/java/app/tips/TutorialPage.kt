/*
 * Lists every screen that has a tips page; TipPage is the same type under another name.
 */
package app.tips

/**
 * The screens that have a tutorial (tips) page, each loaded from its own string array.
 */
enum class TutorialPage {
    SETUP, DASHBOARD, LOBBY, VIRTUAL_BACKGROUND, CLASSROOM, GALLERY, PANEL, SCREEN_SHARING, PDF, ANNOTATION,
    WHITEBOARD, POLL, MIRO, DOCUMENT, QUICK_POLL, TABLES, CHAT, QA, NOTES
}

/** The tip views' name for a page with tips. */
typealias TipPage = TutorialPage
