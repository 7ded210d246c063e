/*
 * Takes the canLoadMore flag and posts a ViewRunnable built from 2, the fragment and that flag
 * onto the view's queue, so it runs later on the UI thread.
 */
package app.conference.ui

import android.view.View
import com.brilaro.student.screens.conference.ConferenceFragment
import runnables.ViewRunnable

internal class PostBooleanAction(
    private val view_: View,
    private val fragment_: ConferenceFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(canLoadMore: Boolean): Unit {
        view_.post(ViewRunnable(2, fragment_, canLoadMore))
    }

}
