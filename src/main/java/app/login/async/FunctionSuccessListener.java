package app.login.async;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes the task's success result to the stored callback.
 */
public final class FunctionSuccessListener implements OnSuccessListener {

    public final cn.l_2 function;

    public FunctionSuccessListener(cn.l_2 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object object) {
        cn.l_2 callback = function;
        callback.invoke(object);
    }
}
