package app.room

/** A question's or an answer's file: asks, then downloads it (id, file name, stored location). */
typealias QuestionClickHandler = app.qa.ui.DownloadDialogAction
