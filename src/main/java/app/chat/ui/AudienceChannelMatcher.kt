/*
 * Matches only AudienceChannel items; the list and position are ignored.
 */
package app.chat.ui

class AudienceChannelMatcher : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is AudienceChannel
}
