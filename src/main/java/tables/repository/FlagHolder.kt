package tables.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlagHolder {

    val flag = MutableStateFlow(false)
    val flagView: StateFlow<Boolean> = flag

    fun updateFlag(value: Boolean) {
        flag.value = value
    }
}
