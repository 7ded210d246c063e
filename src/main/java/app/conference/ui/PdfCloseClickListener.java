/*
 * A click listener that forwards a close to the shared file page holder's answer listener.
 */
package app.conference.ui;

import android.view.View;

/**
 * The shared file page's close button (the click hub ClickDispatcher's case 2, which is not in
 * the tree): tells the page's listener to close.
 */
public final class PdfCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PdfCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target must be a PdfPageViewHolder, or the cast throws; a null target fails on the call
        // below.
        PdfPageViewHolder pdfPageViewHolder = (PdfPageViewHolder) target;
        pdfPageViewHolder.answerListener.close();
    }
}
