// Stand-in for drawabletoolbox (top.defaults.drawabletoolbox), not served: builds a StateListDrawable from per-state drawables.
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a StateListDrawable; selected precedes normal, since the first matching state wins.
 */
public class StateListBuilder {
    private Drawable normal;
    private Drawable selected;

    public StateListBuilder normal(Drawable drawable) {
        normal = drawable;
        return this;
    }

    public StateListBuilder selected(Drawable drawable) {
        selected = drawable;
        return this;
    }

    public StateListDrawable build() {
        StateListDrawable d = new StateListDrawable();
        if (selected != null) d.addState(new int[]{android.R.attr.state_selected}, selected);
        if (normal != null) d.addState(new int[]{}, normal);
        return d;
    }
}
