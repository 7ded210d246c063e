/*
 * Wraps an injected Context so it can be supplied as its own dependency.
 */
package app.media

import android.content.Context
import com.shazzle.codegen.daggermodules.AssistedRepository

@AssistedRepository(AppContextHolder::class)
class AppContextHolder(val context: Context)
