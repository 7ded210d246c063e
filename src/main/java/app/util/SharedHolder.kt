/*
 * Exposes an Int that is re-read from IntSource on every access and never cached.
 */
package app.util

import common.IntSource

object SharedHolder {
    val source: Int
        get() = IntSource.read()
}
