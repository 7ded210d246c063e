/*
 * Logs each request at verbose level: its URL, its body (pretty-printed when it parses as a JSON
 * object), its headers and its content type. It then sends the request and logs the response with
 * the elapsed time, headers and body. The response body is read fully into memory and handed on as
 * a new body made from the same bytes, so later readers still get the content. Failures while
 * logging the request are swallowed, but failures from sending it reach the caller.
 */
package interceptors

import android.util.Log
import app.log.Logger2
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The timer starts before the request is logged, so the reported time includes writing and
        // formatting the request body.
        val t1 = System.nanoTime()

        try {
            val out = Buffer()
            try {
                val requestBody = request.body
                // The body is copied into the buffer even when verbose logging is off; a request
                // without a body leaves the buffer empty.
                requestBody?.writeTo(out)

                val contentType =
                    if (requestBody?.contentType() != null) ("Content-Type: " + requestBody.contentType()
                        .toString()).trimIndent() else ""

                // Log.VERBOSE is the lowest Android priority, so this block runs only when
                // Logger2.level is set to VERBOSE or below.
                if (Logger2.level <= Log.VERBOSE) {
                    val callerInfo = Logger2.target()
                    val requestMessage = StringBuilder()
                    requestMessage.append("Sending request ${request.url}\n")

                    val requestBodyText = out.readUtf8()
                    // Text that is not a JSON object, such as an array, form data or an empty
                    // body, makes the parse throw, and then the raw text is logged instead; the
                    // indent here is 3.
                    val bodyJson = requestBodyText.runCatching {
                        JSONObject(this).toString(3)
                    }.getOrNull() ?: requestBodyText
                    // An empty or blank body leaves out the [Body] part entirely.
                    if (bodyJson.isNotBlank()) {
                        requestMessage.append("[Body] $bodyJson")
                    }
                    requestMessage.append("[Headers]\n")

                    request.headers.forEach {
                        requestMessage.append("${it.first} = ${it.second}\n")
                    }

                    requestMessage.append(
                        "$contentType\n"
                    )

                    val message = Logger2.format(
                        callerInfo.method,
                        requestMessage.toString().trimIndent()
                    )
                    if (message != null) {
                        Logger2.d(callerInfo.tag, message)
                    }
                }
            } finally {
                // The buffer is closed even when logging throws.
                out.close()
            }
        } catch (e: Exception) {
            // Failures while logging the request are ignored
        }
        // This call sits outside the try, so network failures are thrown to the caller instead of
        // being ignored.
        val response = chain.proceed(request)

        val t2 = System.nanoTime()
        // Nanoseconds are turned into milliseconds; for example, 12,345,678 ns prints as "12.3ms".
        // The headers print after a platform line break.
        val requestAndResponseLog = String.format(
            "<-- Received response for %s with code %d in %.1fms%n%s",
            response.request.url, response.code,
            (t2 - t1) / 1e6, response.headers
        )

        val responseBody = response.body
        val contentType: MediaType? = responseBody?.contentType()
        // Reads the entire body into memory and closes the original body. The response must
        // therefore be rebuilt below, from these bytes; the text is for the log only.
        val bytes: ByteArray = responseBody?.bytes() ?: ByteArray(0)
        // The charset in the content type is used when one is given, for example ISO-8859-1 for
        // "text/plain; charset=ISO-8859-1"; otherwise the bytes are decoded as UTF-8.
        val content = String(bytes, contentType?.charset() ?: Charsets.UTF_8)

        // A missing content type turns into the string "null", so such bodies take the text
        // branch; "application/json; charset=utf-8" still counts as JSON.
        if (contentType.toString().startsWith("application/json") && content.isNotBlank()) {
            // Only the first character picks array or object, so a body with whitespace before "["
            // is parsed as an object and fails.
            if (content.startsWith("[")) {
                try {
                    val jsonArray = JSONArray(content)

                    if (content.length > 3000) {
                        if (Logger2.level <= Log.VERBOSE) {
                            val callerInfo = Logger2.target()
                            val message = Logger2.format(
                                callerInfo.method,
                                ("$requestAndResponseLog" + "Body (Json): " + jsonArray.toString(2)).trimIndent()
                            )
                            if (message != null) {
                                Logger2.d(callerInfo.tag, message)
                            }
                        }
                    } else {
                        if (Logger2.level <= Log.VERBOSE) {
                            val callerInfo = Logger2.target()
                            val message = Logger2.format(
                                callerInfo.method,
                                ("$requestAndResponseLog" + "Body (Json): " + jsonArray.toString(2)).trimIndent()
                            )
                            if (message != null) {
                                Logger2.d(callerInfo.tag, message)
                            }
                        }
                    }


                } catch (e: JSONException) {
                    // A body that fails to parse is logged only as a stack trace; the response
                    // itself still passes through.
                    if (Logger2.level <= Log.ERROR) {
                        val callerInfo = Logger2.target()
                        val message = Logger2.format(callerInfo.method, Logger2.stackTraceString(e))
                        if (message != null) {
                            Logger2.e(callerInfo.tag, message)
                        }
                    }
                }
            } else {
                try {
                    val jsonObject = JSONObject(content)

                    if (content.length > 3000) {
                        if (Logger2.level <= Log.VERBOSE) {
                            val callerInfo = Logger2.target()
                            val message = Logger2.format(
                                callerInfo.method,
                                ("$requestAndResponseLog" + "Body (Json): " + jsonObject.toString(
                                    2
                                )).trimIndent()
                            )
                            if (message != null) {
                                Logger2.d(callerInfo.tag, message)
                            }
                        }
                    } else {
                        if (Logger2.level <= Log.VERBOSE) {
                            val callerInfo = Logger2.target()
                            val message = Logger2.format(
                                callerInfo.method,
                                ("$requestAndResponseLog" + "Body (Json): " + jsonObject.toString(
                                    2
                                )).trimIndent()
                            )
                            if (message != null) {
                                Logger2.d(callerInfo.tag, message)
                            }
                        }
                    }


                } catch (e: JSONException) {
                    // As with arrays, a failed object parse logs the stack trace and not the body
                    // text.
                    if (Logger2.level <= Log.ERROR) {
                        val callerInfo = Logger2.target()
                        val message = Logger2.format(callerInfo.method, Logger2.stackTraceString(e))
                        if (message != null) {
                            Logger2.e(callerInfo.tag, message)
                        }
                    }
                }

            }
        } else {
            // Any type that is not JSON, including a missing type, is logged as the decoded text.
            if (content.length > 3000) {
                if (Logger2.level <= Log.VERBOSE) {
                    val callerInfo = Logger2.target()
                    val message = Logger2.format(
                        callerInfo.method,
                        ("$requestAndResponseLog" + "Body (Text/Html): $content").trimIndent()
                    )
                    if (message != null) {
                        Logger2.d(callerInfo.tag, message)
                    }
                }
            } else {
                if (Logger2.level <= Log.VERBOSE) {
                    val callerInfo = Logger2.target()
                    val message = Logger2.format(
                        callerInfo.method,
                        ("$requestAndResponseLog" + "Body (Text/Html): $content").trimIndent()
                    )
                    if (message != null) {
                        Logger2.d(callerInfo.tag, message)
                    }
                }
            }
        }

        // The body goes on with the bytes and content type it came with.
        val buffer = Buffer()
        buffer.write(bytes)

        // The content length is the number of bytes read, which is 0 when the response had no
        // body.
        val body = buffer.asResponseBody(
            contentType,
            buffer.size
        )

        // Rebuilds the response with the NON-EXHAUSTED ResponseBody
        val response2 = response.newBuilder()
        // Only the body changes; the code, headers and request of the received response are kept.
        response2.body(body)

        return response2.build()

    }

}
