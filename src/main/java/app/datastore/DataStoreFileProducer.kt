/*
 * Supplies the DataStore file location: for delegate name "settings" it returns
 * filesDir/datastore/settings.preferences_pb under the application context.
 */
package app.datastore

import android.content.Context
import java.io.File

class DataStoreFileProducer(
    private val context: Context,
    private val delegate: PreferenceDataStoreDelegate,
) : Function0<File> {
    override fun invoke(): File {
        val fileName = "${delegate.name}.preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
