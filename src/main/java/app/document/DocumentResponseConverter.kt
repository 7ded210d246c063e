/*
 * Turns socket event payloads into typed events, using the shared Gson instance to read each
 * payload's content reader. The mode fixed at construction picks the path. One path maps document
 * state into an ObmeRioEvent. The other reads an annotation start message and decodes its base64
 * data URL image into a Bitmap.
 */
package app.document

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.obmerio.ObmeRioEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.whiteboard.StartAnnotationEvent
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import whiteboard.annotation.StartAnnotationData

class DocumentResponseConverter(
    val gson: Gson,
    val mode: Int
) : SocketEventParser<Any?> {
    override fun parse(data: SocketEventData): Any? {
        // Mode 0 parses document events; every other mode parses whiteboard images
        return when(mode) {
            0 -> data.parseDocumentData()
            else -> data.parseImage()
        }
    }

    /**
     * Absent fields get defaults: a null fileLocation or fileMName becomes "", and a null page
     * becomes 0. fileName, folFileId and isMedia pass through as they are.
     */
    fun SocketEventData.parseDocumentData() = gson.fromJson(this.contentReader(), ObmeRioData::class.java).let {
        ObmeRioEvent(
            fileLocation = it.fileLocation ?: "",
            page = it.page ?: 0,
            isActive = it.active,
            fileMName = it.fileMName ?: "",
            fileName = it.fileName,
            folFileId = it.folFileId,
            selfPaced = it.selfPaced,
            isMedia = it.isMedia,
        )
    }

    /** The annotation start event in a payload (as the annotation daemon reads the initial data). */
    @JvmName("parseImageOf")
    fun parseImage(data: SocketEventData): StartAnnotationEvent? = data.parseImage()

    fun SocketEventData.parseImage():StartAnnotationEvent?{
        // Gson returns null for an empty payload, and the safe call then yields null instead of an
        // event.
        return  gson.fromJson(this.contentReader(),StartAnnotationData::class.java)?.let {   startAnnotationData ->
           val  whiteBoardId = startAnnotationData.whiteboardId!!
            val imageDataUrl = startAnnotationData.imgDataUrl
            // Drops the data URL header by keeping the text after the first comma, so
            // "data:image/png;base64,AAAA" gives "AAAA". With no comma, indexOf gives -1 and the
            // whole string is kept.
            val data = imageDataUrl.substring(imageDataUrl.indexOf(",") + 1)
            val decodedString: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val bitmap: Bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(decodedString))
              StartAnnotationEvent(
                  type = startAnnotationData.annotationType,
                  boardId = whiteBoardId,
                  bitmap = bitmap
                  )
        }
    }
}
