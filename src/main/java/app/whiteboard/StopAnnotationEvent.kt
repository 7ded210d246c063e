/*
 * Gson fills type from the JSON key annotationType rather than from the key type.
 */
package app.whiteboard

import com.google.gson.annotations.SerializedName
data class StopAnnotationEvent(
    @SerializedName("annotationType") val type: AnnotationType
)
