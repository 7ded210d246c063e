/*
 * Holds a shared match-parent layout params object with zero margins, and a recursive check for
 * changing layout transitions. ZERO_MARGIN_PARAMS is one static instance, so changing it affects
 * every user.
 */
package viewpager;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHierarchyUtils {
    public static final ViewGroup.MarginLayoutParams ZERO_MARGIN_PARAMS;

    static {
        // -1 is MATCH_PARENT for both width and height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        ZERO_MARGIN_PARAMS = params;
        params.setMargins(0, 0, 0, 0);
    }

    // Whether the view or any view below it has a layout transition that is changing the layout.
    public static  boolean isLayoutChanging(final View v) {
        boolean result = false;

        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;

            LayoutTransition layoutTransition = vg.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                result = true;
            } else {
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    // Once result is true the || short-circuits, so later children are not
                    // visited. For example, with no transition on the group and a changing one on
                    // child 1 of 3, child 2 is never checked.
                    result = result || isLayoutChanging(vg.getChildAt(i));
                }
            }
        }

        return result;
    }
}
