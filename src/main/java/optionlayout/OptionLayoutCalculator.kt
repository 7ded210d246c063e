/*
 * Maps poll option rectangles into view pixels and defines the entry types that pair an option's
 * text and colour with its slot. layoutSlots keeps no state: it scales each option by the
 * content-to-poll ratio and shifts it by the margin around the centred content.
 */
package optionlayout

import app.media.ColorPalette
import app.poll2.Poll
import app.ui.animation.ViewDimensions
import kotlin.math.roundToInt

/**
 * Places a poll's options over the page it covers. The poll gives each option in the instructor's
 * page coordinates (the poll's width and height); they are scaled to the content size and the
 * content is centred in the poll view. The Java click listeners name this class
 * `app.poll.PollOptionMode`.
 */
class OptionLayoutCalculator(
    val palette: ColorPalette,
    val qrIndent: Int,
    val textFieldHeight: Int,
    val submitWidth: Int,
) {
    /** One option's place in the poll view, in pixels. */
    data class Slot(val x: Float, val y: Float, val width: Int, val height: Int)

    /** One slot a poll option, in the order of the poll's options. */
    fun layoutSlots(poll: Poll, contentSize: ViewDimensions, pollSize: ViewDimensions): List<Slot> {
        /**
         * Example: a 1000x500 poll shown as 500x250 content gives scaleX = scaleY = 0.5.
         */
        val scaleX = contentSize.width.toFloat() / poll.width
        val scaleY = contentSize.height.toFloat() / poll.height
        /**
         * Continuing: a 600x300 poll view gives left = 50f and top = 25f; dividing by 2f keeps odd
         * margins fractional.
         */
        val left = (pollSize.width - contentSize.width) / 2f
        val top = (pollSize.height - contentSize.height) / 2f
        /**
         * An option at (200, 100) sized 101x40 becomes Slot(150f, 75f, 51, 20): positions stay
         * floats, while sizes are rounded, with 50.5 rounding up to 51.
         */
        return poll.options.map { option ->
            Slot(
                x = left + option.x * scaleX,
                y = top + option.y * scaleY,
                width = (option.width * scaleX).roundToInt(),
                height = (option.height * scaleY).roundToInt(),
            )
        }
    }

    /** Square options of a multiple-choice poll, one entry a slot. */
    class PollOptionMultipleMode(val slots: List<SquareOptionEntry>) {
        data class SquareOptionEntry(val text: String, val color: Int, val slot: Slot)
    }

    /** Oval options of a single-choice poll, one entry a slot. */
    class PollOptionSingleMode(val entries: List<OvalOptionEntry>) {
        data class OvalOptionEntry(val text: String, val color: Int, val slot: Slot)
    }
}
