/*
 * Holds one flag telling whether caption broadcasting is on.
 */
package app.captions3

data class CaptionBroadcastingEvent(
    val enabled: Boolean
)
