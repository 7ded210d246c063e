/*
 * Formats a pair as key=value, with neither part URL-encoded.
 */
package conference.usecases

object QueryParamFormatter : (Pair<String, String>) -> String {
    override fun invoke(data: Pair<String, String>): String {
        return "${data.first}=${data.second}"
    }
}
