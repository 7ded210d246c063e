/*
 * Thin wrappers over Kotlin's file-writing calls.
 */
package files

import java.io.File

/** Adds the text at the end of the file, creating it when missing. */
fun File.appendToFile(text: String) {
    // Writes UTF-8, Kotlin's default.
    appendText(text)
}

/** Replaces the file's content with the bytes, creating it when missing. */
fun File.writeToFile(bytes: ByteArray) {
    // Overwrites any existing content.
    writeBytes(bytes)
}
