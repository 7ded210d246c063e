/*
 * Bundles one of two deferred calls with three untyped operands into a Runnable, and run() picks
 * the branch by the stored selector. The default branch handles conference page selection. It
 * checks the fragment, the screen list and the page-change callback for null. It then wraps all
 * three in a schedule-change action and hands that action, along with the fragment, to
 * ViewUtils.runWhenStarted. Operands must be stored in the order that branch casts them, or run()
 * throws ClassCastException.
 */
package app.dispatch;

import com.brilaro.student.screens.conference.ConferenceFragment;
import com.brilaro.student.screens.conference.ScheduleChangeItemAction;

import app.screen.ScreensUiData;
import kotlin.reflect.KProperty;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import sqlite.SqlQuery;

public final class ManualPageSelectRunnable implements Runnable {
    // Selects which action run() performs.
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    public ManualPageSelectRunnable(int classId, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only 0 selects the query branch. Every other value takes the default branch, so its
        // operands must be a fragment, a screen list and a page-change callback, in that order.
        switch (classId) {
            case 0:
                NameUpdateLambda nameUpdateLambda = (NameUpdateLambda) first;
                SqlQuery sqlQuery = (SqlQuery) second;
                ParticipantActionListener participantActionListener = (ParticipantActionListener) third;
                Intrinsics.checkNotNullParameter(nameUpdateLambda, "this$0");
                Intrinsics.checkNotNullParameter(sqlQuery, "$query");
                Intrinsics.checkNotNullParameter(participantActionListener, "$queryInterceptorProgram");
                sqlQuery.getSql();
                throw null;
            default:
                ConferenceFragment conferenceFragment = (ConferenceFragment) first;
                ScreensUiData screensUiData = (ScreensUiData) second;
                ConferenceFragment.ScreenPageChangeCallback screenPageChangeCallback = (ConferenceFragment.ScreenPageChangeCallback) third;
                KProperty<Object>[] delegatedProperties = ConferenceFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                Intrinsics.checkNotNullParameter(screensUiData, "$list");
                Intrinsics.checkNotNullParameter(screenPageChangeCallback, "$manualPageSelectedListener");
                // The action takes the list, the callback and then the fragment. This differs from
                // the order in which the operands are stored here, so keep the two orders distinct
                // when editing.
                ViewUtils.runWhenStarted(conferenceFragment, new ScheduleChangeItemAction(screensUiData, screenPageChangeCallback, conferenceFragment));
                return;
        }
    }
}
