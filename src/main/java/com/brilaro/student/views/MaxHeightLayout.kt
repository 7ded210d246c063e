/*
 * Caps the layout's measured height at the max_window_height dimension and leaves the width spec
 * as it came.
 */
package com.brilaro.student.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilaro.students.R

class MaxHeightLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is dropped and replaced with AT_MOST of the dimension. The cap
        // therefore applies whatever the parent offers, even an EXACTLY height: for example,
        // EXACTLY 2000 with a 1200 px dimension measures at most 1200.
        val maxHeight = View.MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.max_window_height), View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, maxHeight)
    }
}
