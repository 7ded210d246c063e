/*
 * Declares one method returning a match's group texts as strings.
 */
package app.regex

interface MatchGroups {
    fun groups(): List<String>
}
