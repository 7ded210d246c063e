package app.background2

// The colour picker dialog's listeners under the names ShowColorPickerDialog gives them.

/** Previews the colour being picked. */
typealias ColorChangeListener = ColorPickListener

/** Confirm: the picked colour becomes the background. */
typealias ConfirmClickListener = ColorDialogClickListener

/** Cancel: the dialog closes and nothing changes. */
typealias CancelClickListener = DialogDismissClickListener

/** However the dialog closes, the system bars come back. */
typealias DismissListener = BackgroundMenuDismissListener
