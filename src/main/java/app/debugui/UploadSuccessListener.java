/*
 * Success callback that hands the upload result to a LogUploadAction, called through its Function1
 * interface.
 */
package app.debugui;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadSuccessListener implements OnSuccessListener {

    public final Function1 function;

    public UploadSuccessListener(final LogUploadAction function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(final Object p0) {
        this.function.invoke(p0);
    }
}
