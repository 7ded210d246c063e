/*
 * Lays out a chat row made of an image, a content bubble and a reactions row, keeping bubble and
 * reactions the same width. onMeasure lets ConstraintLayout measure first, then remeasures the
 * content and reactions children at exactly the wider of their two widths. onLayout does not use
 * the constraints; it places the three children by hand from those measurements.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brilaro.students.R
import kotlin.math.max

class ChatMinWidthHolder(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Only children with these two ids take part in the shared width.
     */
    private val reactionAndContentIds = listOf(R.id.reactions, R.id.content)
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Gives each child a measured width before they are compared below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxWidth = 0
        children.forEach {
            // Takes the wider of the two; for example content 180 and reactions 120 give 180.
            if (it.id in reactionAndContentIds && maxWidth < it.measuredWidth) {
                maxWidth = it.measuredWidth
            }
        }
        children.forEach {
            if (it.id in reactionAndContentIds) {
                // Both are remeasured at exactly that width, keeping the parent's height spec, so
                // in the example both become 180 wide.
                it.measure(
                    MeasureSpec.makeMeasureSpec(
                        maxWidth,
                        MeasureSpec.EXACTLY
                    ), heightMeasureSpec
                )
            }
        }
    }

    /**
     * first throws NoSuchElementException if no child has the image, content or reactions id.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = bottom - top
        
        val image = children.first { it.id == R.id.image }
        val content = children.first { it.id == R.id.content }
        // The image sits at the bottom-left: with height 300 and a 40 px tall image, it spans y
        // 260 to 300.
        image.layout(left, height - image.measuredHeight, left + image.measuredWidth, height)
        val reactions = children.first { it.id == R.id.reactions }
        
        // With reactions visible, the content keeps its own measured height; otherwise it
        // stretches to the full height.
        val reactionHolderHeight =
            if (reactions.visibility == View.VISIBLE) content.measuredHeight else height
        
        // The content's left margin is used as the gap after the image, for both content and
        // reactions.
        val topReactionHolder = (content.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        
        content.layout(
            left + image.measuredWidth + topReactionHolder, 
            0,
            left + image.measuredWidth + topReactionHolder + max(
                content.measuredWidth,
                reactions.measuredWidth
            ),
            reactionHolderHeight
        )
        
        // Reactions are bottom-aligned, with the same left edge and width as the content.
        reactions.layout(
            left + image.measuredWidth + topReactionHolder,
            height - reactions.measuredHeight,
            left + image.measuredWidth + topReactionHolder + max(
                content.measuredWidth,
                reactions.measuredWidth
            ),
            height
        )
    }
}
