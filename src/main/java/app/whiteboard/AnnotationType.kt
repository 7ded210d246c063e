/*
 * Two constants name the surface under an annotation; they carry no data.
 */
package app.whiteboard

/**
 * What a collaborative annotation is drawn over: a shared PDF page or a shared screen.
 */
enum class AnnotationType {
    PDF,
    SCREEN_SHARE,
}
