/*
 * Adapts a Play Services OnSuccessListener to a Kotlin Function1, so each success result is passed
 * unchanged to the stored callback.
 */
package app.imaging;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessAdapter implements OnSuccessListener
{
	public final Function1 callback;
	
	public SuccessAdapter(ResultAdapter callback)
	{
		this.callback = callback;
	}
	
	
	@Override
	public final void onSuccess(Object o)
	{
		Function1 callback = this.callback;
        callback.invoke(o);
	}
	
}
