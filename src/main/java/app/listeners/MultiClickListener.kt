/*
 * With kind 3, a tap removes the fragment from its parent manager in a committed transaction;
 * every other kind leaves the click without effect.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A click on the options overlay's background (kind 3): the options fragment removes itself from
 * its parent manager without a result, as a pick does after sending one.
 */
class MultiClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
}
