/*
 * Input filter that drops every character except letters of any script, digits 0 to 9, hyphen,
 * parentheses, period, space and apostrophe. If nothing is dropped, it returns null, which keeps
 * the typed text unchanged. Otherwise it returns the kept characters, with spans carried over; for
 * example, typing "Ann_e!" gives "Anne".
 */
package app.debugui

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class LetterInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        var keepOriginal = true
        val sb = StringBuilder(end - start)
        for (i in start until end) {
            var c = source[i]
            val ps: Pattern = Pattern.compile("[^\\p{L}0-9-(). ']+")
            val ms = ps.matcher(c.toString())
            if (!ms.matches())
                sb.append(c)
            else
                keepOriginal = false
        }
        if (keepOriginal)
            return null
        else {
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                return sp
            } else {
                return sb
            }
        }
    }
}
