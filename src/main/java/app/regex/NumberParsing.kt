/*
 * Parses a signed decimal Int and returns null, rather than throwing, on empty input, a lone sign,
 * a non-digit or overflow. Digits build up as a negative number, so Int.MIN_VALUE fits without
 * overflowing, and the sign is flipped at the end.
 */
package app.regex

fun String.parseIntOrNull(): Int? {
    val radix = 10
    var result = 0
    var negative = false
    var i = 0
    val len = this.length

    var limit = -Int.MAX_VALUE
    val multmin: Int
    var digit: Int

    if (len > 0) {
        val firstChar = this[0]
        if (firstChar < '0') { // Possible leading "+" or "-"
            if (len == 1) { // Cannot have lone "+" or "-"
                return null
            }
            if (firstChar == '-') {
                negative = true
                limit = Int.MIN_VALUE
            } else if (firstChar != '+') {
                return null
            }
            i++
        }
        multmin = limit / radix // Always a negative number
        while (i < len) {
            // Accumulating negatively avoids surprises near MAX_VALUE
            digit = Character.digit(this[i], radix)
            if (digit < 0) {
                return null
            }
            if (result < multmin) {
                if (multmin == -Int.MAX_VALUE / radix) {
                    if (result < multmin) {
                        return null
                    }
                } else {
                    return null
                }
            }
            result *= radix
            // For "2147483648", result reaches -2147483640 before digit 8, and limit + 8 =
            // -2147483639, so null is returned; for "-2147483648", limit + 8 = -2147483640, so the
            // digit is accepted.
            if (result < limit + digit) {
                return null
            }
            result -= digit
            i++
        }
    } else {
        return null
    }
    return if (negative) {
        result
    } else -result
}
