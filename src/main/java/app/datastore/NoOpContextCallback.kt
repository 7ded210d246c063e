/*
 * Migration producer that ignores the context and returns no migrations.
 */
package app.datastore

import android.content.Context

internal object NoOpContextCallback : (Context) -> List<Nothing> {
    override fun invoke(context: Context) = emptyList<Nothing>()
}
