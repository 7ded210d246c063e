/*
 * Wraps one of two deferred calls in a Runnable. It stores a selector and three untyped operands,
 * and run() casts them to the chosen branch's types. The default branch passes a renderer, a
 * CountDownLatch and a frame listener to a static EglRenderer helper.
 */
package app.dispatch;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import org.webrtc.EglRenderer;
import sqlite.SqlQuery;

public final class QueryRunnable implements Runnable {
    // Selects which action run() performs.
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    public QueryRunnable(int classId, Object first, Object second, Object third) {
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
        // Only 0 selects the query branch. Any other value casts the operands as renderer, latch
        // and listener, so a mismatched selector surfaces as ClassCastException.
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
                EglRenderer.c((EglRenderer) first, (CountDownLatch) second, (EglRenderer.FrameListener) third);
                return;
        }
    }
}
