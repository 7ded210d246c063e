package app.debugui

/** A dialog button that runs a DialogAction. */
typealias ActionClickListener = DialogClickAdapter

/** The error dialog's dismiss listener: re-applies the system bars. */
typealias ErrorDialogDismissListener = ActivityDismissListener

/** The name dialog's dismiss listener: re-applies the system bars. */
typealias NameDialogDismissListener = ActivityDismissListenerAlt

/** The button's action (the item's own getter). */
val ResourceActionItem.action: DialogAction? get() = getAction()
