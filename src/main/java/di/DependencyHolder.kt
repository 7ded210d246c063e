package di

import app.tordador.DatabaseProvider
import kotlinx.coroutines.flow.MutableStateFlow

class DependencyHolder {
    /**
     * Both start with an empty, false-flagged provider, so readers never see null before the first
     * real value.
     */
    val store: MutableStateFlow<DatabaseProvider> = MutableStateFlow(DatabaseProvider(emptyList(), false))

    var cache = DatabaseProvider(emptyList(), false)
}
