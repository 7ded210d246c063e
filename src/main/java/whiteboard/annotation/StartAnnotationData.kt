/*
 * Start-annotation payload mapped by Gson; whiteboardId is the only field declared nullable.
 */
package whiteboard.annotation

import app.whiteboard.AnnotationType
import com.google.gson.annotations.SerializedName

data class StartAnnotationData(
    @SerializedName("annotationType") val annotationType: AnnotationType,
    @SerializedName("whiteboardId") val whiteboardId: String?,
    @SerializedName("imgDataUrl") val imgDataUrl: String,
)
