package app.room

/** A long press on a question's or an answer's text offers to copy that text. */
typealias QuestionActions = app.qa.ui.ShowReactionsPopup
