/*
 * Adapts a BufferedReader into a lazy Sequence of lines, reading one line ahead only when hasNext
 * asks. Every iterator consumes lines from the same shared reader.
 */
package app.io

import java.io.BufferedReader

class LineReaderIterable(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            /**
             * Holds the line read by hasNext until next hands it out. endOfStream stops further
             * readLine calls once null has been seen.
             */
            var pendingLine: String? = null
            var endOfStream: Boolean = false

            override fun hasNext(): Boolean {
                if (pendingLine == null && !endOfStream) {
                    pendingLine = reader.readLine()
                    if (pendingLine == null) {
                        endOfStream = true
                    }
                }
                return pendingLine != null
            }

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                // Clearing pendingLine makes the following hasNext read a fresh line.
                return pendingLine!!.also { pendingLine = null }
            }
        }
    }
}
