/*
 * Runs a stored action after a string arrives through an android.webkit ValueCallback. The string
 * is parsed with parseJsResult, and the action fires only when that gives a non-empty value.
 */
package app.conference.ui;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import urls.UrlUtilsKt;

public final class ActionOnResultCallback implements ValueCallback<String> {
    public final Function0 action;

    public ActionOnResultCallback(Function0 action) {
        this.action = action;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String obj) {
        String result = (String) obj;
        Function0 function0 = this.action;
        Intrinsics.checkNotNullParameter(function0, "$action");
        // A null raw result makes checkNotNull throw before any parsing happens.
        Intrinsics.checkNotNull(result);
        String parsed = UrlUtilsKt.parseJsResult(result);
        // A null or empty parsed value skips the action, so it never runs on an empty result.
        if (parsed != null && parsed.length() > 0) {
            function0.invoke();
        }
    }
}
