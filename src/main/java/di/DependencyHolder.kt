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

    /**
     * Before a sub-room join: keeps the rooms now shown, since the join's disconnect empties
     * [store].
     */
    fun snapshotLobbyForJoin() {
        cache = store.value
    }

    /** After a successful join: shows the kept rooms again until the new room's partition arrives. */
    fun restoreLobbyCache() {
        store.value = cache
    }
}
