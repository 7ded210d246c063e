/*
 * Reads the clock, formats names for display, and turns a preference into a PrefValue with no
 * conversion.
 */
package app.storage

import com.fredporciuncula.flow.preferences.Preference

/**
 * The app's clock, and the helper that turns a stored preference into a [PrefValue].
 */
class AppPreferences {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
    /**
     * Read again on each access, so two reads can differ.
     */
    val time: Long get() = currentTimeMillis()

    companion object {
        /**
         * A preference whose stored type is its value type.
         */
        @JvmStatic
        fun <T> toFlowPref(preference: Preference<T>): PrefValue<T> = FlowPref(preference, { it }, { it })

        /**
         * A person's name as shown on screen: trimmed, runs of spaces made one; with [capitalize]
         * each space-separated word starts with a capital ("ann  lee" -> "Ann Lee").
         */
        @JvmStatic
        fun formatName(name: String, capitalize: Boolean): String {
            // Splits on single spaces only, so " ann  lee " gives ["ann", "lee"] while a tab stays
            // inside a word. Blank input gives an empty string.
            val words = name.trim().split(' ').filter { it.isNotEmpty() }
            // Only each word's first character changes: "mcDONALD" becomes "McDONALD".
            return words.joinToString(" ") { if (capitalize) it.replaceFirstChar { c -> c.titlecase() } else it }
        }

        /** Callers name the same formatter differently. */
        @JvmStatic
        fun formatUserName(name: String, capitalize: Boolean): String = formatName(name, capitalize)

        @JvmStatic
        fun displayName(name: String, capitalize: Boolean): String = formatName(name, capitalize)

        @JvmStatic
        fun read(name: String, capitalize: Boolean): String = formatName(name, capitalize)
    }
}
