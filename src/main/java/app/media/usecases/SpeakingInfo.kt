/*
 * Keeps the three flags exactly as constructed and only renames them for the report.
 */
package app.media.usecases

/**
 * The local user's role flags for the speaking-time report: on the podium (hand raised), on the
 * panel, and in the discussion (the class in discussion mode).
 */
data class SpeakingInfo(val isHandRaised: Boolean, val isSpeaking: Boolean, val isSharing: Boolean) {
    /**
     * These are plain getters, so copies and equality follow the constructor flags.
     */
    val podium: Boolean get() = isHandRaised
    val panel: Boolean get() = isSpeaking
    val discussion: Boolean get() = isSharing
}
