/*
 * Property delegate that lazily creates one preferences DataStore per delegate instance on first
 * access from a Context. Migrations and the file path use the application context, so any Context
 * receiver gets the same store. Double-checked locking on a volatile cache keeps concurrent first
 * reads from building it twice.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreDelegate(
    val name: String,
    private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()
    /**
     * Volatile, so a store published inside the lock is visible to readers on the unlocked fast
     * path.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedStore ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store while
            // this one waited.
            cachedStore ?: run {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)

                val dataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = serializer,
                    migrations = migrations,
                    scope = scope,
                    produceFile = DataStoreFileProducer(applicationContext, this@PreferenceDataStoreDelegate)
                )
                cachedStore = dataStore
                dataStore
            }
        }
    }
}
