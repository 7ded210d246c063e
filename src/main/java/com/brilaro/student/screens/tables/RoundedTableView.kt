/*
 * Places user avatar views evenly around a circle inside a square view. Setting the seat count
 * inflates or removes avatar children until their number matches the larger of seats and users,
 * then asks for a new layout. Measuring forces the height to equal the width. Layout then puts
 * each child's centre on a circle that starts at the top and goes clockwise. Detaching from the
 * window dismisses any popup and cancels and forgets the tracked jobs.
 */
package com.brilaro.student.screens.tables

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.children
import com.brilaro.student.databinding.ViewTableUserAvatarBinding
import com.brilaro.students.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import tableui.ConferenceContentPagesUseCase
import tables.TableUiUser

class RoundedTableView(context: Context, attrs: AttributeSet) : ConferenceContentPagesUseCase(context, attrs) {


    private val avatarSize = resources.getDimensionPixelSize(R.dimen.table_users_avatar_size)

    var usersPerTable = 10
        set(value) {
            field = value
            // keep one avatar view per seat, or per user when there are more users than seats
            while (childCount > max(field, users.size)) {
                removeView(getChildAt(childCount - 1))
            }
            (0 until max(field, users.size) - childCount).map {
                // The view is inflated with attachToRoot false, so addView below is the only place
                // it gets attached.
                val view = ViewTableUserAvatarBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_table_user_avatar, this@RoundedTableView, false))
                addView(view.root)
            }
            requestLayout()
        }

    val users = mutableListOf<TableUiUser>()

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)

    @JvmField
    val jobs = ArrayList<Job>()

    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        jobs.forEach { it.cancel() }
        jobs.clear()
        super.onDetachedFromWindow()
    }

    var current = false

    @JvmField
    var popupWindow: PopupWindow? = null

    /**
     * The height spec is ignored. super still measures the children, and the view is then made
     * square using the size from the width spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size, size)
    }


        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val width = right - left
            // make circle
            val fixedRadius = (width - avatarSize) / 2f
            val centerXFloat = width / 2f
            var angle = -90.0
            for (i in children) {
                val x = centerXFloat + fixedRadius * cos(Math.toRadians(angle))
                val y = centerXFloat + fixedRadius * sin(Math.toRadians(angle))
                // The top-left corner is the centre minus half the avatar size, while the child
                // keeps its own measured size.
                val xRect = (x.toFloat() - avatarSize/2f).roundToInt()
                val yRect = (y.toFloat() - avatarSize/2f).roundToInt()
                i.layout(xRect, yRect, xRect + i.measuredWidth, yRect + i.measuredHeight)
                // The step is 360 divided by the child count, so 10 children sit 36 degrees apart;
                // with no children the loop does not run.
                angle += (360.0f / childCount)
            }

        }

    companion object {
        const val DEFAULT_COUNT = 0
    }

}
