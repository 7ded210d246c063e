package app.state2

import android.os.Bundle
import session.repositories.ClearSessionSuspendLambda
import session.repositories.SessionDataRestorer

class StateSaver{
    private val state: Bundle = Bundle()

    /** Keeps [bundle] (a copy of the session settings) until [restore] hands it back. */
    fun save(bundle: Bundle) {
        state.clear()
        state.putAll(bundle)
    }

    suspend fun restore(restorer: SessionDataRestorer,clearSession:ClearSessionSuspendLambda) {
        // Empty state means nothing to restore, so the session is cleared.
        if(!state.keySet().isEmpty()) {
            // Restorer gets a deep copy, so clearing state leaves it intact.
            val bundle = state.deepCopy()
            restorer.invoke(bundle!!)
            state.clear()
        }else clearSession.invoke()
    }

}
