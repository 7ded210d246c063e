/*
 * Shows a Q&A author's name, optionally preceded by a verified check mark, using hand-written
 * measure and layout in place of LinearLayout's. bind sets the text and the check mark's
 * visibility. onMeasure then sizes the header to fit exactly the visible pieces, and onLayout
 * places them left to right from x = 0.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.brilaro.student.databinding.QaMessageHeaderBinding
import com.brilaro.students.R

class QaMessageHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding: QaMessageHeaderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.qa_message_header, this)
        binding = QaMessageHeaderBinding.bind(this)
        gravity = Gravity.END.or(Gravity.CENTER_VERTICAL)
    }

    /** The author's name; the check mark when the answer was verified. */
    fun bind(senderName: String, verified: Boolean) {
        binding.name.text = senderName
        binding.accepted.visibility = if (verified) VISIBLE else GONE
    }

    /**
     * Positions come from measured sizes, so onMeasure must have run first.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val height = b - t
        var startLeft = 0
        if (binding.accepted.isVisible) {
            val lp = binding.accepted.layoutParams as LinearLayout.LayoutParams
            val acceptedLeft = lp.marginStart
            val acceptedRight = acceptedLeft + binding.accepted.measuredWidth
            // Centres the check mark vertically. For example, height 40 and icon height 20 give
            // 10.
            val acceptedVerticalPadding = (height - binding.accepted.measuredHeight) / 2
            binding.accepted.layout(
                acceptedLeft,
                acceptedVerticalPadding,
                acceptedRight,
                acceptedVerticalPadding + binding.accepted.measuredHeight
            )
            // The name starts after the icon and its end margin. With marginStart 4, width 20 and
            // marginEnd 6, the name starts at 30.
            startLeft = acceptedRight + lp.marginEnd
        }
        binding.name.layout(
            startLeft,
            0,
            startLeft + binding.name.measuredWidth,
            binding.name.measuredHeight
        )
    }

    /**
     * The header is only as wide as its content, and its height is always the name's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)

        if (binding.accepted.isVisible) {
            binding.accepted.measure(
                MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
            val lp = binding.accepted.layoutParams as LinearLayout.LayoutParams
            // The name gets the width left after the icon and its margins. For example, 200 − 20 −
            // 4 − 6 leaves at most 170.
            binding.name.measure(
                MeasureSpec.makeMeasureSpec(
                    selfWidth - binding.accepted.measuredWidth - lp.marginStart - lp.marginEnd,
                    MeasureSpec.AT_MOST
                ),
                heightMeasureSpec
            )
            setMeasuredDimension(
                binding.accepted.measuredWidth + lp.marginStart + binding.name.measuredWidth + lp.marginEnd,
                binding.name.measuredHeight
            )
        } else {
            binding.name.measure(
                MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
            setMeasuredDimension(binding.name.measuredWidth, binding.name.measuredHeight)
        }
    }
}
