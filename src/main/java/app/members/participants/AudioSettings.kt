/*
 * Pairs two lists of strings: sound-unmuted entries and mic-blocked entries.
 */
package app.members.participants

data class AudioSettings(
    val soundUnMuted: List<String>,
    val micBlocked: List<String>
)
