/*
 * Turns a header name into a new line "name : value" taken from the wrapped request; a header that
 * is absent prints as "null".
 */
package interceptors

import okhttp3.Request

internal class HeaderFormatter(private val request: Request) :
    Function1<String, CharSequence> {
    override fun invoke(name: String): CharSequence {
        return "\n" + name + " : " + request.headers[name]
    }
}
