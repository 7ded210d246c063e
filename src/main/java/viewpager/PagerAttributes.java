/*
 * Records the pager's styled attribute data through View.saveAttributeDataForStyleable, with 0 for
 * both the default style attribute and the default style resource. That platform method needs API
 * level 29 or later.
 */
package viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerAttributes {
    public static void saveAttributes(ViewPager2 pager, Context context,
                                      int[] attrsId, AttributeSet attrs, TypedArray t) {

        pager.saveAttributeDataForStyleable(context, attrsId, attrs, t, 0, 0);
    }
}
