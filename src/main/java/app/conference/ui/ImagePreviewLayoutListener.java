/*
 * Redisplays a PDF page preview after its image view is laid out again. The bitmap currently shown
 * in pdfImage is read back out and passed to the holder's showBitmap. An image that is not a
 * bitmap is left as it is.
 */
package app.conference.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewLayoutListener implements View.OnLayoutChangeListener {
    public final PdfPageViewHolder holder;

    public ImagePreviewLayoutListener(PdfPageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PdfPageViewHolder pdfSharingHolder = this.holder;
        Intrinsics.checkNotNullParameter(pdfSharingHolder, "this$0");
        Drawable drawable = pdfSharingHolder.binding.pdfImage.getDrawable();
        BitmapDrawable bitmapDrawable = null;
        // A null drawable, or one that is not a BitmapDrawable, leaves bitmapDrawable null and
        // nothing is redrawn.
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        }
        Bitmap bitmap = null;
        if (bitmapDrawable != null) {
            bitmap = bitmapDrawable.getBitmap();
        }
        // A BitmapDrawable that holds no bitmap is also skipped.
        if (bitmap != null) {
            pdfSharingHolder.showBitmap(bitmap);
        }
    }
}
