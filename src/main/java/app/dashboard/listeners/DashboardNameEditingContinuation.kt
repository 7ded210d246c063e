package app.dashboard.listeners

import android.text.InputType
import com.brilaro.student.screens.dashboard.DashboardFragment
import com.brilaro.student.screens.dashboard.cleanRoomName
import kotlinx.coroutines.delay

/**
 * Waits half a second, then turns off text input on the clean room name field.
 */
suspend fun DashboardFragment.updateNameEditing() {
    // The half-second wait lets text input stay on briefly before it is turned off.
    delay(500)
    binding.cleanRoomName.inputType = InputType.TYPE_NULL
}
