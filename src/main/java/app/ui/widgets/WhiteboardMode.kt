/*
 * One tool per constant, in the order the board's mode strings are listed; the constants carry no
 * mode strings of their own.
 */
package app.ui.widgets

/**
 * The whiteboard tool in use, as the board's page reports it (onModeChanged: "pan", "selection",
 * "note", "text", "pen", "brush", "highlight", "triagle", "rect", "circle"). In PAN the web view
 * scrolls and zooms instead of passing touches to the page.
 */
enum class WhiteboardMode {
    PAN,
    SELECTION,
    ADD_NOTE,
    ADD_TEXT,
    PEN,
    BRUSH,
    HIGHLIGHT,
    TRIAGLE,
    RECT,
    CIRCLE,
}
