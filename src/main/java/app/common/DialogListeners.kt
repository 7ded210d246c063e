package app.common

/** The dialogs' dismiss listener that re-applies the system bars (DialogsKt imports it from here). */
typealias ContextDismissListener = app.debugui.ContextDismissListener

/** The input dialog's dismiss listener: the same one. */
typealias ContextDialogListener = app.debugui.ContextDismissListener
