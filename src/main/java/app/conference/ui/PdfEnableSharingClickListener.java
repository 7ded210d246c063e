/*
 * A click listener that runs the shared file page holder's enableFileSharing function.
 */
package app.conference.ui;

import android.view.View;
import app.conference.ui.PdfPageViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared file page's button that turns file sharing on (ScreenClickListener case 2).
 */
public final class PdfEnableSharingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PdfEnableSharingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        PdfPageViewHolder pdfPageViewHolder = (PdfPageViewHolder) obj;
        int i12 = PdfPageViewHolder.NO_PAGE;
        Intrinsics.checkNotNullParameter(pdfPageViewHolder, "this$0");
        // enableFileSharing is a function value held by the holder, so whoever built the holder
        // decides what turning sharing on does. It is read when the click happens, not at
        // construction.
        pdfPageViewHolder.enableFileSharing.invoke();
    }
}
