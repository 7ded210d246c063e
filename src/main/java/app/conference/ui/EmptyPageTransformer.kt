/*
 * Page transformer that leaves every ViewPager2 page as it is, whatever its position.
 */
package app.conference.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class EmptyPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        //Nothing
    }
}
