/*
 * Closed set of virtual background choices (none, blur, a named asset, a color as an Int, or an
 * image file path), where the two singletons print as uppercase words.
 */
package app.background3

sealed interface VirtualBackground {

    data object None : VirtualBackground {

        override fun toString(): String = "NONE"

    }

    data object Blur : VirtualBackground {

        override fun toString(): String = "BLUR"

    }

    data class Asset(
        val name: String,
    ) : VirtualBackground

    data class Color(
        val color: Int,
    ) : VirtualBackground

    data class ImageFile(
        val path: String,
    ) : VirtualBackground

}
