package app.util2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Runs [function] on a mutable copy of the stored preferences and stores the edited copy.
 */
suspend fun DataStore<Preferences>.editPreferences(
    function: suspend MutablePreferences.() -> Unit
) {
    updateData { preferences ->
        val editor = preferences.toMutablePreferences()
        // apply returns the editor, so updateData stores the copy as changed by function.
        editor.apply { function() }
    }
}
