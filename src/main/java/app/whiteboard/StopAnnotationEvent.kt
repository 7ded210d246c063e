package app.whiteboard

import nk.b_2

/**
 * Only the annotation type is carried, under the key "annotationType".
 */
data class StopAnnotationEvent(
    @b_2("annotationType") val type: AnnotationType
)
