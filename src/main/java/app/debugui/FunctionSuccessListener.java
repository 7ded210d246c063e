/*
 * Wraps any Function1 as a task success listener, passing the task result straight to it and
 * ignoring the function's return value.
 */
package app.debugui;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionSuccessListener implements OnSuccessListener {

	public final Function1 function;

	public FunctionSuccessListener(final Function1 function) {
		this.function = function;
	}

	@Override
	public final void onSuccess(final Object p0) {
		final Function1 function1 = this.function;
		Intrinsics.checkNotNullParameter((Object)function1, "$tmp0");
		function1.invoke(p0);
	}
}
