package app.util4

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.util.regex.Pattern

/**
 * Formatter for ISO 8601 date-time strings with milliseconds and zone offset.
 */
val DATE_FORMAT = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")

/**
 * Extension function on [String] to normalize a date string that may have an unsupported format.
 *
 * This function fixes two format inconsistencies:
 * 1. Replaces "GMT+" with "+" to ensure correct time zone notation.
 * 2. Removes any text in parentheses that follows a space.
 *
 * @return The normalized date-time string.
 */
fun String.normalizeDateString(): String {
    // Fix time zone format: transform 'GMT+' to '+' (e.g., '2023-01-01 12:00 GMT+09:00' becomes '2023-01-01 12:00 +09:00')
    val correctedTz = this.replace("GMT+", "+")

    // Pattern to match and remove anything enclosed in parentheses, like '(Pacific Time)'
    val patternTz = Pattern.compile(" \\(.+\\)")

    // Return the normalized date-time string, with extraneous text in parentheses removed
    return patternTz.matcher(correctedTz).replaceAll("")
}

/**
 * The server's chat dates: written with [DATE_FORMAT], read in that form or any ISO 8601 form.
 */
object DefaultTimeZone {
    val zone: DateTimeFormatter = DATE_FORMAT

    val parser = Parser

    object Parser {
        fun parse(value: String): DateTime =
            runCatching { DATE_FORMAT.withOffsetParsed().parseDateTime(value) }
                .getOrElse { ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value) }
    }

    fun convert(value: String) = value.normalizeDateString()

    fun normalize(value: String) = value.normalizeDateString()
}
