/*
 * When clicked, casts its two untyped fields to the page holder and the loaded file, then reports
 * the page after the loaded one to the holder's answer listener.
 */
package app.ui.controls;

import android.view.View;
import app.conference.ui.PdfPageViewHolder;
import app.obmerio.ObmeRioOutcome;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared file page's next-page button (WhiteboardPopupClickListener case 1).
 */
public final class PageSwitchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * first must be the page holder and second a loaded result; any other type makes the casts in
     * onClick throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    public PageSwitchClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int noPage;
        PdfPageViewHolder pdfPageViewHolder = (PdfPageViewHolder) first;
        ObmeRioOutcome.Loaded loaded = (ObmeRioOutcome.Loaded) second;
        noPage = PdfPageViewHolder.NO_PAGE;
        // A null field fails here with an exception, before the listener is called.
        Intrinsics.checkNotNullParameter(pdfPageViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(loaded, "$livePdf");
        // The listener gets the loaded page plus one, so a loaded page of 4 is reported as
        // 5.
        pdfPageViewHolder.answerListener.onPageSelected(loaded.getPage() + 1);
    }
}
