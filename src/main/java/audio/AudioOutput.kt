/*
 * Models the selectable audio routes, each case carrying whether it is currently selected.
 */
package audio

sealed interface AudioOutput {
    val isSelected: Boolean

    data class Earpiece(override val isSelected: Boolean = false) : AudioOutput

    data class Speaker(override val isSelected: Boolean = false) : AudioOutput

    data class Bluetooth(override val isSelected: Boolean = false) : AudioOutput
}
