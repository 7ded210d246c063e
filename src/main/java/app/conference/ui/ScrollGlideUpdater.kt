/*
 * Passes the root NestedScrollView of the holder's binding to the holder's glide.clear and has no
 * other effect.
 */
package app.conference.ui

import androidx.core.widget.NestedScrollView
import app.ui.widgets.VeldaTroHolder

internal class ScrollGlideUpdater(
    private val binding_: VeldaTroHolder,
) : Function0<Unit> {

    override fun invoke(): Unit {
        val veldaTroHolder: VeldaTroHolder = binding_
        val scrollView: NestedScrollView = veldaTroHolder.binding.rootView
        veldaTroHolder.glide.clear(scrollView)

    }
}
