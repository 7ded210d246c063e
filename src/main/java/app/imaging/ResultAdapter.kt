package app.imaging

/** A callback SuccessAdapter hands each success result to. */
interface ResultAdapter : (Any?) -> Unit
