/*
 * Asks the conference fragment to refresh its scroll indicators whenever the observed view reports
 * a layout change.
 */
package app.conference.ui;

import android.view.View;

import com.brilaro.student.screens.conference.ConferenceFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ConferenceLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ConferenceFragment fragment;

    public ConferenceLayoutChangeListener(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        // None of the new or old bounds are forwarded; the fragment gets a call with no arguments.
        conferenceFragment.updateScrollIndicators();
    }
}
