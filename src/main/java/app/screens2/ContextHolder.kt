/*
 * Wraps an Android Context in a holder object that can be passed around.
 */
package app.screens2

import android.content.Context

class ContextHolder(
    val context: Context
)
