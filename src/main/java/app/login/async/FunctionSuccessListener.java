/*
 * Task success listener that hands each result, unchanged and as a plain Object, to the wrapped
 * Kotlin one-argument function.
 */
package app.login.async;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class FunctionSuccessListener implements OnSuccessListener {

    public final Function1 function;

    public FunctionSuccessListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object object) {
        Function1 callback = function;
        callback.invoke(object);
    }
}
