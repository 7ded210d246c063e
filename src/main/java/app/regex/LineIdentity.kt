/*
 * String function that returns its input unchanged, with one shared instance.
 */
package app.regex

class LineIdentity : (String) -> String {
    override fun invoke(line: String): String {
       return line
    }
    companion object{
        val IDENTITY =  LineIdentity()
    }
}
