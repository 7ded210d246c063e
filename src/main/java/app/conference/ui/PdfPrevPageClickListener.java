/*
 * A click listener that asks the shared file holder's answer listener to select the page before
 * the one in the Loaded outcome it was built with.
 */
package app.conference.ui;

import android.view.View;
import app.obmerio.ObmeRioOutcome;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared file page's previous-page button (SwitchClickListener case 1).
 */
public final class PdfPrevPageClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public PdfPrevPageClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.target;
        PdfPageViewHolder pdfPageViewHolder = (PdfPageViewHolder) obj2;
        ObmeRioOutcome.Loaded loaded = (ObmeRioOutcome.Loaded) obj;
        int i2 = PdfPageViewHolder.NO_PAGE;
        Intrinsics.checkNotNullParameter(pdfPageViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(loaded, "$livePdf");
        // The page comes from the Loaded object captured at construction, minus one, with no bound
        // check here. For example, page 3 selects 2, and page 0 would pass -1.
        pdfPageViewHolder.answerListener.onPageSelected(loaded.getPage() - 1);
    }
}
