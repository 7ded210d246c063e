/*
 * A click listener whose integer code selects one of three behaviours. Code 0 passes a participant
 * to a callback, code 1 forwards to a PDF page listener, and any other code runs a wrapped
 * listener only when more than 500 ms have passed since the last accepted click. As in the other
 * listeners here, target and argument are cast per case, so each code needs matching objects.
 */
package app.conference.ui;

import android.view.View;

import app.obmerio.ObmeRioOutcome;
import app.members.UiParticipant;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object argument;
    public final Object target;

    public SwitchClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj2;
                UiParticipant uiParticipant = (UiParticipant) obj;
                Intrinsics.checkNotNullParameter(function1, "$enableVideo");
                // The callback's return value is discarded.
                function1.invoke(uiParticipant);
                return;
            case 1:
                // Forwards with code 1, keeping target and argument in the order this listener
                // received them.
                new PdfPrevPageClickListener(1, obj2, obj).onClick(view);
                return;
            default:
                Ref.LongRef longRef = (Ref.LongRef) obj2;
                View.OnClickListener onClickListener = (View.OnClickListener) obj;
                Intrinsics.checkNotNullParameter(longRef, "$time");
                Intrinsics.checkNotNullParameter(onClickListener, "$click");
                long currentTimeMillis = System.currentTimeMillis();
                // The LongRef may be shared by several listeners, so they debounce together.
                // Example: if the last accepted click was at 1000 and a click comes at 1400, the
                // gap of 400 is dropped; a click at 1600 (gap 600) fires and stores 1600. Math.abs
                // also lets a click through if the clock moved backward by more than 500.
                if (Math.abs(longRef.element - currentTimeMillis) > 500) {
                    longRef.element = System.currentTimeMillis();
                    onClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
