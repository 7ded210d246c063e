package app.storage

import com.fredporciuncula.flow.preferences.Preference

/**
 * The app's clock, and the helper that turns a stored preference into a [PrefValue].
 */
class AppPreferences {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
    val time: Long get() = currentTimeMillis()

    companion object {
        /**
         * A preference whose stored type is its value type.
         */
        @JvmStatic
        fun <T> toFlowPref(preference: Preference<T>): PrefValue<T> = FlowPref(preference, { it }, { it })
    }
}
