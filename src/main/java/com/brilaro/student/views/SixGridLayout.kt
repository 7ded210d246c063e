/*
 * Lays out visible children as video tiles. One child fills the grid, two sit side by side, and
 * three or more go in three columns with rows half the grid's height. Children are ordered by
 * their numeric tag. onMeasure records the grid height that onLayout later uses, so the two must
 * run in that order.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.brilaro.students.R
import kotlin.math.ceil

class SixGridLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Set in onMeasure and read in onLayout in place of the layout's own bottom − top.
     */
    private var gridHeight = 0
    private val margin = resources.getDimensionPixelSize(R.dimen.multy_video_holder_margin)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val totalWidth = right - left
        val totalHeight = gridHeight
        val list = children
            .filter {
                it.visibility == View.VISIBLE
            }
            .toList()
        when (list.size) {
            1 -> {
                list.forEach {
                    it.layout(0, 0, totalWidth, totalHeight)
                }
            }
            2 -> {
                val itemWidth = (totalWidth / 2) - (margin / 2)
                list
                    .sortedWith { child1, child2 ->
                        val tag1: Int = child1.tag?.toString()?.toInt() ?: 0
                        val tag2: Int = child2.tag?.toString()?.toInt() ?: 0
                        tag1.compareTo(tag2)
                    }
                    .forEachIndexed { index, child ->
                        if (index == 0) {
                            child.layout(0, 0, itemWidth, totalHeight)
                        } else {
                            // For example, width 301 and margin 12 give itemWidth 144; the second
                            // tile spans 156 to 300.
                            child.layout(itemWidth + margin, 0, itemWidth + margin + itemWidth, totalHeight)
                        }
                    }
            }
            else -> {
                // For example, width 300 and margin 12 give itemWidth 92, and gridHeight 400 gives
                // itemHeight 194.
                val itemWidth = (totalWidth - 2 * margin) / 3
                val itemHeight = (totalHeight / 2) - (margin / 2)
                var left1 = 0
                var top1 = 0
                list
                    .sortedWith { child1, child2 ->
                        val tag1: Int = child1.tag?.toString()?.toInt() ?: 0
                        val tag2: Int = child2.tag?.toString()?.toInt() ?: 0
                        tag1.compareTo(tag2)
                    }
                    .forEach { child ->
                        child.layout(left1, top1, left1 + itemWidth, top1 + itemHeight)
                        left1 += margin + itemWidth
                        // Continuing that example, left goes 0, 104, 208, then 312, which is at
                        // least 300, so the next tile starts a new row.
                        if (left1 >= totalWidth) {
                            left1 = 0
                            top1 += margin + itemHeight
                        }
                    }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // gridHeight is refreshed from an exact height (a page) or from the height a scroll offers
        // under UNSPECIFIED (the floating window); under AT_MOST the last saved value is reused.
        var height = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            gridHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingBottom
            MeasureSpec.getSize(heightMeasureSpec) - paddingBottom
        } else {
            gridHeight
        }
        val list = children
            .filter {
                it.visibility == View.VISIBLE
            }
            .toList()
        when (list.size) {
            1 -> {
                list.forEach {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    )
                }
            }
            2 -> {
                val itemWidth = (width / 2) - (margin / 2)
                list.forEach {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    )
                }
            }
            else -> {
                val itemWidth = (width - 2 * margin) / 3
                // Rows are half the grid height, matching itemHeight in onLayout.
                height = (height / 2) - (margin / 2)
                list.forEach {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    )
                }
            }
        }
        // The height is the row height times the row count plus padding, with no margin counted
        // between rows. For example, six tiles of height 194 give 388 + paddingBottom. With no
        // visible children, the height is just paddingBottom.
        setMeasuredDimension(
            width,
            height * ceil(list.size / 3.0).toInt() + paddingBottom
        )
    }
}
