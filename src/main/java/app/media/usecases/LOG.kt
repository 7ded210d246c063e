/*
 * Two ways into Logger2.d: LOG.D takes a built string, while log takes a lambda.
 */
package app.media.usecases

import app.log.Logger2

/** The media use cases' debug log. */
internal object LOG {
    fun D(message: String) = Logger2.d(message)
}

/** The media use cases' debug log, its message built only when logged. */
internal fun log(message: () -> String) = Logger2.d(message)

