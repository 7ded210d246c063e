/*
 * Shifts each ViewPager2 page sideways by the offset times its position, so neighbouring pages
 * overlap or spread apart. It fails with an exception if the page is not inside a ViewPager2's
 * RecyclerView.
 */
package app.tutorial

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.ViewCompat

class OffsetPageTransformer(private val offset: Int) : ViewPager2.PageTransformer {

    override fun transformPage(child: View, position: Float) {
        val recyclerView = child.parent
        val viewPager2 = recyclerView.parent
        check(recyclerView is RecyclerView && viewPager2 is ViewPager2) {
            "Expected the page view to be managed by a ViewPager2 instance."
        }

        // The shift is mirrored for right-to-left layouts: with offset 20 and position 1, a page
        // moves -20 in left-to-right and +20 in right-to-left.
        child.translationX = when (ViewCompat.getLayoutDirection(viewPager2)) {
            View.LAYOUT_DIRECTION_RTL -> -(position * -offset)
            else -> position * -offset
        }
    }
}
