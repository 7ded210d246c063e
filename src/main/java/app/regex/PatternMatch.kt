/*
 * Exposes a Matcher as MatchGroups through a list built once and read live from the matcher. Its
 * size is groupCount()+1, so index 0 is the whole match, and groups that did not take part read as
 * "".
 */
package app.regex

import java.util.regex.Matcher

class PatternMatch(private val matcher: Matcher, input: CharSequence) : MatchGroups {
    private var groupsCache: List<String>? = null

    override fun groups(): List<String> {
        if (groupsCache == null) {
            groupsCache = object : AbstractList<String>() {
                override val size: Int
                    get() = matcher.groupCount() + 1

                override fun get(index: Int): String {
                    return matcher.group(index) ?: ""
                }
            }
        }
        return groupsCache!!
    }
}
