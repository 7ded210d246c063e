package docs

/** The shared Miro board's state holder, under the name the view model factory uses. */
typealias MiroRepository = app.doc.repository.BelraTraState
