package session.repositories

import app.storage.FlowPrefStore
import app.storage.MutableFlowValue
import kotlinx.coroutines.flow.StateFlow

class SessionSettings(
    delegate: FlowPrefStore
) {
    //Настройки текущего приложения
    val settingsUrl = delegate.nullableStringPref("settings_url")
    val rspConfig = delegate.mapPref("rsp_config")
    val deviceId = delegate.stringPref("device_id")

    val dataStore = MutableFlowValue()

    /** Set while joining as a guest; lowering a raised hand then also turns the camera off. */
    fun getCameraLock(): Boolean = dataStore.get()

    /** The same guest-join flag, as the sub-room join (RoomEntryUseCase) reads it. */
    val playbackMode: StateFlow<Boolean> get() = dataStore.stateView
}
