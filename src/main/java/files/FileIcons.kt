package files

import com.brilaro.students.R

/** The icon shown next to a shared file's name in chat and Q&A. */
object FileIcons {
    /** Every kind of file shows the document icon (the only file icon the app has). */
    fun iconFor(fileName: String): Int = R.drawable.ic_document_text
}
