/*
 * Task success listener that routes the result by selector: 0 passes it to a Kotlin function, and
 * any other value completes a TaskCompletionSource with it.
 */
package app.login.async;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.functions.Function1;

public final class ForwardingSuccessListener implements OnSuccessListener {

    /**
     * Must agree with target's type: 0 needs a Function1, and anything else needs a
     * TaskCompletionSource.
     */
    public final int selector;
    public final Object target;

    public ForwardingSuccessListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (selector) {
            case 0: {
                Function1 callback = (Function1) target;
                callback.invoke(object);
                break;
            }
            default: {
                ((TaskCompletionSource) target).setResult(object);
                break;
            }
        }
    }
}
