/*
 * Names the annotation type and board id, and carries the Bitmap for that annotation.
 */
package app.whiteboard

import android.graphics.Bitmap

data class StartAnnotationEvent(
    val type: AnnotationType,
    val boardId: String,
    val bitmap: Bitmap
)
