/*
 * Behaves as a normal WebView for touches and clicks but always reports them as not consumed,
 * returning false, so the event is also offered to parent views as if it were unhandled.
 */
package app.listeners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonConsumingWebView extends WebView {

    public NonConsumingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

}
