/*
 * Holds the live PDF sharing view together with its PdfRenderer, rendered bitmaps and poll overlay
 * size. showBitmap fits a bitmap's aspect ratio into the measured pdfImage and sizes the poll view
 * to match. clearBitmaps tears down the bitmaps and closeRenderer tears down the renderer, each on
 * its own.
 */
package app.conference.ui

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.PollListener
import com.brilaro.student.app.ui.PollSize
import com.brilaro.student.databinding.FragmentLivePdfSharingBinding
import kotlin.math.roundToInt

class PdfPageViewHolder(
    @JvmField val binding: FragmentLivePdfSharingBinding,
    @JvmField
    val answerListener: PollListener,
    @JvmField val enableFileSharing: () -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    companion object {
        const val NO_PAGE = 0
    }

    var pdfRenderer: PdfRenderer? = null
    /**
     * Stays at zero by zero until showBitmap computes a size.
     */
    val pollSize = PollSize().apply {
        width = 0
        height = 0
    }
    val pdfPageAdapter = PdfPageAdapter(this)

    val bitmaps = mutableListOf<Bitmap>()

    /**
     * The image is unset first so the view never draws a bitmap after it has been recycled.
     */
    fun clearBitmaps() {
        binding.pdfImage.setImageBitmap(null)
        bitmaps.forEach(Bitmap::recycle)
        bitmaps.clear()
    }

    fun closeRenderer() {
        binding.pollView.update(pollState = null, pollSize = pollSize)
        pdfRenderer?.close()
        // Nulled after closing, so a second call skips close.
        pdfRenderer = null
    }

    fun showBitmap(bitmap: Bitmap) {
        // Needs pdfImage to be measured already; with zero sizes the ratios below become infinite
        // or NaN.
        val viewWidth = binding.pdfImage.measuredWidth.toFloat()
        val viewHeight = binding.pdfImage.measuredHeight.toFloat()

        val bmpHeightAspect =  bitmap.height.toFloat() / bitmap.width
        val viewAspect = viewHeight / viewWidth

        // Compares height-to-width ratios: a 600x900 bitmap in a 1000x800 view gives 1.5 against
        // 0.8, so height is 800 and width is 800/1.5 = 533.
        val itemHeight = if (bmpHeightAspect < viewAspect) viewWidth * bmpHeightAspect else viewHeight
        val itemWidth = if (bmpHeightAspect < viewAspect) viewWidth else viewHeight / bmpHeightAspect

        pollSize.width = itemWidth.roundToInt()
        pollSize.height = itemHeight.roundToInt()
        // Keeps the current poll state and changes only its size.
        binding.pollView.update(pollState = binding.pollView.pollState, pollSize = pollSize)
    }
}
