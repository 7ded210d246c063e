/*
 * Compiles a regex once. findFrom resets a fresh matcher, returns the first match at or after
 * startIndex or null, and throws if startIndex is out of range. toString returns the pattern
 * source.
 */
package app.regex

import java.io.Serializable
import java.util.regex.Pattern

class RoomUrlPattern(regex: String) : Serializable {
    private val pattern: Pattern = Pattern.compile(regex)

    fun findFrom(startIndex: Int, inputString: CharSequence): PatternMatch? {
        val matcher = pattern.matcher(inputString)
        return if (matcher.find(startIndex)) PatternMatch(matcher, inputString) else null
    }

    override fun toString(): String {
        return pattern.toString()
    }
}
