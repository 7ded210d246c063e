package app.ui.controls

/**
 * The quiz's submit button is the click dispatcher's case 3 (VeldaTroHolder passes the holder and its
 * quiz): sends the typed words (several joined by ";") unless one is longer than 20 characters.
 */
typealias ControlClickListener = WhiteboardPopupClickListener
