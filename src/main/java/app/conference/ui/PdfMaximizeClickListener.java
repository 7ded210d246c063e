/*
 * A click listener that reports a maximize click to the shared file holder's answer listener as
 * onAnswer.
 */
package app.conference.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared file page's maximize button (MixedActionClickListener case 1).
 */
public final class PdfMaximizeClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public PdfMaximizeClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A target that is not a PdfPageViewHolder throws ClassCastException here, before the
        // listener is reached.
        PdfPageViewHolder pdfSharingHolder = (PdfPageViewHolder) target;
        int noPage = PdfPageViewHolder.NO_PAGE;
        Intrinsics.checkNotNullParameter(pdfSharingHolder, "this$0");
        pdfSharingHolder.answerListener.onAnswer();
    }
}
