/*
 * Wraps one fixed reference to the given pager object.
 */
package viewpager;

public final class PagerHolder {
    public final androidx.viewpager2.widget.d_2 pager;

    public PagerHolder(androidx.viewpager2.widget.d_2 pager) {
        this.pager = pager;
    }
}
