package formatting

/** A byte count as a readable size ("1.5 kB"), as the debug dialogs format it. */
fun Int.formatFileSize(): String = app.debugui.formatFileSize(this)
