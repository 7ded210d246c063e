package session.connect

import java.util.UUID
import session.repositories.SessionSettings

class DeviceIdUseCase(private val appConfigurationRepository: SessionSettings) {


    /**
     * Get the device id, we generate a new one if it's not there yet
     * @return A string with the device id
     */
    suspend fun getDeviceId(): String {
        var deviceId = appConfigurationRepository.deviceId.get()
        // An empty stored value means no id yet; the new UUID is saved so later calls return it.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            appConfigurationRepository.deviceId.set(deviceId)
        }
        return deviceId
    }
}
