@file:JvmName("a_2")

package mo

import java.io.EOFException
import bytes.segments.f_2
import bytes.segments.t_2
import bytes.segments.x_2

@JvmField
val a: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * newline > 0 keeps the look-back at newline - 1 in range. For "ab\r\n", newline is 3 and the byte
 * at 2 is '\r', so the text stops before index 2.
 */
@Throws(EOFException::class)
fun f_2.a(newline: Long): String {
    return if (newline > 0L && this.J(newline - 1L) == '\r'.code.toByte()) {
        // The line ends in "\r\n". Return it without the trailing "\r\n".
        val result = this.V(newline - 1L, Charsets.UTF_8)
        this.f(2L) // Skip "\r\n".
        result
    } else {
        // The line ends in "\n". Return it without the trailing "\n".
        val result = this.V(newline, Charsets.UTF_8)
        this.f(1L) // Skip "\n".
        result
    }
}

/**
 * Walks the trie of [options] over the bytes at the start of this buffer.
 *
 * @return the value found in the trie, or the last prefix index met on the way (-1 if none).
 * @param selectTruncated When true, -2 is returned if the buffer ends before a value is found.
 */
fun f_2.b(options: t_2, selectTruncated: Boolean): Int {
    // With no head the buffer is empty, so nothing is selected, or -2 is returned when
    // selectTruncated is set.
    val head = this.a ?: return if (selectTruncated) -2 else -1

    var s: x_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c
    var prefixIndex = -1
    var triePos = 0

    navigateTrie@ while (true) {
        // Each node starts with two ints: a negative scan length or a choice count, then a prefix
        // index or -1.
        val scanOrSelect = options.b[triePos++]
        val possiblePrefixIndex = options.b[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (s == null) {
            break
        }

        val nextStep: Int
        if (scanOrSelect < 0) {
            // Scan for a prefix of the buffer.
            val trieLimit = triePos + -1 * scanOrSelect
            while (true) {
                val scanByte = data[pos++].toInt() and 0xff
                if (scanByte != options.b[triePos++]) return prefixIndex
                val scanComplete = triePos == trieLimit

                // If we've exhausted the buffer, navigate to the next segment.
                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    limit = s.c
                    data = s.a
                    // Coming back to head means every byte was used. An unfinished scan leaves the
                    // loop and reports truncation.
                    if (s === head) {
                        // We were unable to progress.
                        if (!scanComplete) break@navigateTrie
                        s = null // We've reached the end of this buffer!
                    }
                }

                // At the end of the prefix the trie holds the next step.
                if (scanComplete) {
                    nextStep = options.b[triePos]
                    break
                }
            }
        } else {
            // Compare the next byte with each choice of this trie node.
            val selectByte = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                // No choice matched the byte, so the last prefix index met is the answer.
                if (triePos == selectLimit) return prefixIndex

                if (selectByte == options.b[triePos]) {
                    // Found a byte match.
                    nextStep = options.b[triePos + scanOrSelect]
                    if (pos == limit) {
                        s = s!!.f!!
                        pos = s.b
                        limit = s.c
                        data = s.a
                        if (s === head) {
                            s = null // No more segments! The next trie node will be our last.
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a result. A negative one is the negated position of the next
        // node.
        if (nextStep >= 0) return nextStep // Found a search result to return.
        triePos = -nextStep
    }

    // Reached only when the buffer ends before a result, either mid-scan or at the start of a
    // node.
    if (selectTruncated) return -2 // Found truncated alternative.
    return prefixIndex
}
