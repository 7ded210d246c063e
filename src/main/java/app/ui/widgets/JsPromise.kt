/*
 * Pairs a promise id with the continuation resumed for it.
 */
package app.ui.widgets

import kotlin.coroutines.Continuation

data class JsPromise(val id: String, val cont: Continuation<Unit>)
